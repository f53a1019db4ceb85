package com.google.android.gms.b;

/** A transform over two byte arrays, as rw, rz, sa, se and sf implement it. */
interface rt {
    void a(byte[] input, byte[] output);
}
