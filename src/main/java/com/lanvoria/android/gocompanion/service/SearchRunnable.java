/*
 * Wraps SearchService.queryNearby as a Runnable so the nearby search can be scheduled or posted.
 */
package com.lanvoria.android.gocompanion.service;

class SearchRunnable implements Runnable {
    final SearchService service;
    SearchRunnable(SearchService service) {
        this.service = service;
    }
    @Override
    public void run() {
        service.queryNearby();
    }
}
