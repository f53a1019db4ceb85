/*
 * Runs one fixed sequence of AND, AND-NOT, OR and XOR steps over the fields of an rr object, with
 * no branches, and rz exposes it through method a as an rt. The constructor stores the rr
 * reference. Every call to a then reads and rewrites that same object's fields in place, so the
 * output is whatever the fields hold when the call returns. Each step reads values left by earlier
 * steps, so the order of assignments is part of the result: a field read before its reassignment
 * sees one value, and read after it sees another. Some fields act as short-lived temporaries,
 * while others take a computed term by XOR and carry it forward.
 */
package com.google.android.gms.b;

// Applies a fixed sequence of bitwise operations to the fields of the shared state.
final class rz implements rt {

        /**
         * Reference to the rr object the steps operate on. It is set once in the constructor and
         * never replaced, so every call on this instance reads and writes the same object, and
         * other code holding that object sees each change as soon as it is made.
         */
        final rr a;

        /**
         * Keeps the given reference as is, without checking it. A null argument is accepted here,
         * but the first field access in a would then throw NullPointerException.
         */
        rz(final rr state) {
            this.a = state;
        }

        /**
         * Returns nothing; its whole effect is the series of field assignments on a, made in
         * exactly this order with no loops or conditions. The fields it reads are also fields it
         * rewrites, so a second call starts from what the first left behind, and two calls differ
         * from one. Each value a step needs must already be in place, so moving a line past a
         * write to any field it reads changes the outcome.
         */
        @Override
        public void a(byte[] data, byte[] key) {
            // bo serves as a temporary holding D with the bits of T cleared. With four-bit values
            // D = 1100 and T = 1010, D & ~T gives 0100, which the next step folds into bT.
            this.a.bo = this.a.D & ~this.a.T;
            this.a.bT = this.a.bo ^ this.a.bT;
            // bo is overwritten only after its previous value has been folded into bT; swapping
            // these two steps would fold the wrong term into bT.
            this.a.bo = this.a.ab | this.a.T;
            this.a.bo = this.a.aZ ^ this.a.bo;
            // T ^ D is computed once into aK and reused for both bL and az, which start from the
            // same term.
            this.a.aK = this.a.T ^ this.a.D;
            this.a.bL = this.a.aK ^ this.a.ab;
            this.a.az = this.a.aK & ~this.a.ab;
            // bJ keeps T & D for many steps below, and several later terms read it, so it must not
            // change until it is rebuilt from L further down.
            this.a.bJ = this.a.T & this.a.D;
            this.a.bK = this.a.bJ & ~this.a.ab;
            // Together with the line before, this reduces to bJ & ab. With bJ = 1100 and ab =
            // 1010, bJ & ~ab is 0100, and 1100 ^ 0100 gives 1000, which equals 1100 & 1010.
            this.a.bK = this.a.bJ ^ this.a.bK;
            // cd and bi both begin as ab | bJ. They are kept in separate fields because cd is
            // XORed with aZ at once, while bi is combined with L later.
            this.a.cd = this.a.ab | this.a.bJ;
            this.a.cd = this.a.aZ ^ this.a.cd;
            this.a.bi = this.a.ab | this.a.bJ;
            // Since bJ is T & D, this equals D & ~T. For D = 1100 and T = 1010, bJ is 1000 and D &
            // ~bJ is 0100, the same as 1100 & 0101.
            this.a.ba = this.a.D & ~this.a.bJ;
            this.a.ap = this.a.ab | this.a.ba;
            this.a.ap = this.a.aZ ^ this.a.ap;
            // ci and bz start from the same masked term, bJ & ~ab, and then take T and D
            // respectively by XOR.
            this.a.ci = this.a.bJ & ~this.a.ab;
            this.a.ci = this.a.T ^ this.a.ci;
            this.a.bz = this.a.bJ & ~this.a.ab;
            this.a.bz = this.a.D ^ this.a.bz;
            // aE reads its own value from before the call here, ahead of any reassignment, so that
            // incoming value contributes; the same holds for au, bn and bC in the steps just
            // below.
            this.a.aE = this.a.aE & ~this.a.I;
            this.a.aE = this.a.aV ^ this.a.aE;
            this.a.au = this.a.I | this.a.au;
            this.a.au = this.a.aW ^ this.a.au;
            this.a.au = this.a.Y & ~this.a.au;
            this.a.au = this.a.aE ^ this.a.au;
            // h takes the finished au by XOR. XOR-ing the same term into h again would restore its
            // earlier value, so a field updated this way changes by exactly the term folded in.
            this.a.h = this.a.au ^ this.a.h;
            // au can be reused because its previous value has just been folded into h.
            this.a.au = this.a.A & this.a.I;
            this.a.au = this.a.c ^ this.a.au;
            // bD, av, aH and z are chained: each takes the running term by XOR and passes it on. z
            // therefore ends up XORed with au and with the values bD, av and aH held before these
            // steps; for example, au = 0001 with bD, av and aH all 0000 flips only the lowest bit
            // of z.
            this.a.bD = this.a.au ^ this.a.bD;
            this.a.av = this.a.bD ^ this.a.av;
            this.a.aH = this.a.av ^ this.a.aH;
            this.a.z = this.a.aH ^ this.a.z;
            // From here z carries its new value. aH, av and bD have been consumed by the chain and
            // are reused as temporaries.
            this.a.aH = this.a.r & ~this.a.z;
            this.a.av = this.a.z | this.a.r;
            // With the following step, bD becomes (z | r) ^ r, which equals z & ~r: z = 0110 and r
            // = 0011 give 0111 ^ 0011 = 0100. av holds the same z | r and keeps it unreduced.
            this.a.bD = this.a.z | this.a.r;
            this.a.bD = this.a.r ^ this.a.bD;
            this.a.bD = this.a.H & ~this.a.bD;
            this.a.bD = this.a.bD & ~this.a.j;
            // bc takes the new z by OR on top of its incoming value.
            this.a.bc = this.a.z | this.a.bc;
            this.a.bn = this.a.bn & ~this.a.I;
            this.a.bn = this.a.bZ ^ this.a.bn;
            this.a.bC = this.a.bn ^ this.a.bC;
            // af is updated here, and most steps up to its second update further down read this
            // value.
            this.a.af = this.a.bC ^ this.a.af;
            // bC is reassigned to af & P only after its incoming value has been folded through bn
            // into af.
            this.a.bC = this.a.af & this.a.P;
            this.a.bR = this.a.bC ^ this.a.bR;
            this.a.bR = this.a.bR | this.a.d;
            this.a.bR = this.a.af ^ this.a.bR;
            this.a.bn = this.a.H & this.a.bC;
            this.a.bn = this.a.bC ^ this.a.bn;
            this.a.aY = this.a.bn ^ this.a.aY;
            this.a.aY = this.a.z | this.a.aY;
            // Because bC is af & P, P & ~bC equals P & ~af. The same value is recomputed into aW a
            // few steps below, before aW is masked with H.
            this.a.bn = this.a.P & ~this.a.bC;
            // bZ and au both start from H & ~bn. au is narrowed by d at once, while bZ is kept
            // until it is overwritten with ao ^ bZ.
            this.a.bZ = this.a.H & ~this.a.bn;
            this.a.au = this.a.H & ~this.a.bn;
            this.a.au = this.a.d & ~this.a.au;
            this.a.aE = this.a.bn ^ this.a.H;
            this.a.aW = this.a.P & ~this.a.af;
            this.a.aW = this.a.H & this.a.aW;
            this.a.aV = this.a.d & ~this.a.aW;
            // bp's incoming value is used here and in the next few steps before bp is replaced by
            // H & af.
            this.a.bp = this.a.af ^ this.a.bp;
            this.a.aw = this.a.bp | this.a.d;
            this.a.aw = this.a.z | this.a.aw;
            this.a.aw = this.a.bp ^ this.a.aw;
            this.a.aw = this.a.X | this.a.aw;
            this.a.bp = this.a.H & this.a.af;
            this.a.ae = this.a.bp & ~this.a.d;
            // bu = af & ~P is XORed into bY, and bu is then rebuilt from d and that new bY.
            this.a.bu = this.a.af & ~this.a.P;
            this.a.bY = this.a.bu ^ this.a.bY;
            this.a.bu = this.a.d & this.a.bY;
            this.a.bu = this.a.z | this.a.bu;
            // bI = af | P and ao = af ^ P, computed shortly after, are the two main combinations
            // of af and P used in the block that follows.
            this.a.bI = this.a.af | this.a.P;
            this.a.ao = this.a.bI ^ this.a.ao;
            this.a.au = this.a.ao ^ this.a.au;
            this.a.aY = this.a.au ^ this.a.aY;
            this.a.aV = this.a.bI ^ this.a.aV;
            this.a.aV = this.a.aV & ~this.a.z;
            this.a.au = this.a.d & ~this.a.af;
            // ao keeps af ^ P as it stands here. ao is not reassigned again, so later changes to
            // af do not reach it.
            this.a.ao = this.a.af ^ this.a.P;
            this.a.aD = this.a.H & this.a.ao;
            this.a.aD = this.a.bn ^ this.a.aD;
            this.a.aD = this.a.d & ~this.a.aD;
            this.a.aD = this.a.bp ^ this.a.aD;
            this.a.aD = this.a.aD & ~this.a.z;
            this.a.aD = this.a.ae ^ this.a.aD;
            this.a.aD = this.a.X | this.a.aD;
            this.a.aD = this.a.aY ^ this.a.aD;
            // bb takes the finished aD by XOR. bb is read far below in the bt, aS, bE, bH, bL and
            // aN steps.
            this.a.bb = this.a.aD ^ this.a.bb;
            this.a.bN = this.a.ao ^ this.a.bN;
            // After this step bN equals its incoming value XOR ao XOR d.
            this.a.bN = this.a.bN ^ this.a.d;
            this.a.bZ = this.a.ao ^ this.a.bZ;
            this.a.bZ = this.a.bZ & ~this.a.d;
            this.a.bZ = this.a.aE ^ this.a.bZ;
            this.a.bc = this.a.bZ ^ this.a.bc;
            this.a.bZ = this.a.d & this.a.ao;
            this.a.bZ = this.a.aE ^ this.a.bZ;
            this.a.aV = this.a.bZ ^ this.a.aV;
            this.a.bZ = this.a.H & this.a.ao;
            this.a.bZ = this.a.bC ^ this.a.bZ;
            this.a.bZ = this.a.bZ | this.a.d;
            this.a.bZ = this.a.bY ^ this.a.bZ;
            this.a.bu = this.a.bZ ^ this.a.bu;
            this.a.bu = this.a.bu & ~this.a.X;
            this.a.bu = this.a.bc ^ this.a.bu;
            // this.a.a is the rr field named a, not the rz field a. It takes bu by XOR here and is
            // read later in combinations with ak, G and others.
            this.a.a = this.a.bu ^ this.a.a;
            this.a.bu = this.a.H & ~this.a.ao;
            this.a.bu = this.a.bI ^ this.a.bu;
            this.a.bu = this.a.bu | this.a.d;
            this.a.bu = this.a.aW ^ this.a.bu;
            this.a.bu = this.a.bu & ~this.a.z;
            this.a.bu = this.a.bN ^ this.a.bu;
            this.a.aw = this.a.bu ^ this.a.aw;
            this.a.o = this.a.aw ^ this.a.o;
            this.a.bO = this.a.ao ^ this.a.bO;
            this.a.au = this.a.bO ^ this.a.au;
            this.a.au = this.a.z | this.a.au;
            this.a.au = this.a.bR ^ this.a.au;
            this.a.au = this.a.au | this.a.X;
            this.a.au = this.a.aV ^ this.a.au;
            // K is updated here; the au computed next and every later use of K read this new
            // value.
            this.a.K = this.a.au ^ this.a.K;
            this.a.au = this.a.g | this.a.K;
            this.a.ah = this.a.bA | this.a.ah;
            this.a.ah = this.a.s ^ this.a.ah;
            // W changes here, and the as, bU, bB and aP steps that follow all mask with the new W.
            this.a.W = this.a.ah ^ this.a.W;
            this.a.as = this.a.as & this.a.W;
            this.a.as = this.a.bt ^ this.a.as;
            // bU is rebuilt as W with its own incoming bits cleared, then XORed with bs and
            // narrowed by aI.
            this.a.bU = this.a.W & ~this.a.bU;
            this.a.bU = this.a.bs ^ this.a.bU;
            this.a.bU = this.a.bU & ~this.a.aI;
            this.a.bB = this.a.W & ~this.a.bB;
            this.a.bB = this.a.bX ^ this.a.bB;
            this.a.aP = this.a.W & ~this.a.aP;
            this.a.aP = this.a.bk ^ this.a.aP;
            this.a.aP = this.a.aI | this.a.aP;
            this.a.aP = this.a.as ^ this.a.aP;
            // This is the first of two updates to L. Every read of L from here until the second
            // update sees this value; only the steps after the second update see the later one.
            this.a.L = this.a.aP ^ this.a.L;
            this.a.aP = this.a.L | this.a.aZ;
            this.a.aP = this.a.cb ^ this.a.aP;
            this.a.aP = this.a.h & ~this.a.aP;
            // bL, which began as aK ^ ab, now also includes L.
            this.a.bL = this.a.bL ^ this.a.L;
            this.a.cb = this.a.L & ~this.a.bQ;
            this.a.cb = this.a.bK ^ this.a.cb;
            // With the next step this yields cb & ~h: cb = 1010 and h = 0110 give cb & h = 0010,
            // and 1010 ^ 0010 = 1000.
            this.a.as = this.a.cb & this.a.h;
            this.a.as = this.a.cb ^ this.a.as;
            this.a.as = this.a.aj & ~this.a.as;
            this.a.bi = this.a.L | this.a.bi;
            this.a.bi = this.a.az ^ this.a.bi;
            this.a.bi = this.a.h & this.a.bi;
            this.a.cd = this.a.cd & ~this.a.L;
            this.a.cd = this.a.aL ^ this.a.cd;
            this.a.cd = this.a.h & ~this.a.cd;
            this.a.bo = this.a.L & ~this.a.bo;
            this.a.bo = this.a.bQ ^ this.a.bo;
            this.a.cd = this.a.bo ^ this.a.cd;
            this.a.cc = this.a.cc & ~this.a.L;
            this.a.cc = this.a.ab ^ this.a.cc;
            this.a.aP = this.a.cc ^ this.a.aP;
            this.a.aP = this.a.aj & this.a.aP;
            this.a.bK = this.a.bK & ~this.a.L;
            this.a.bK = this.a.bJ ^ this.a.bK;
            this.a.bK = this.a.h & ~this.a.bK;
            this.a.bK = this.a.bL ^ this.a.bK;
            this.a.aP = this.a.bK ^ this.a.aP;
            // c is updated, and the next steps copy the same bF | c into aP, bK and cc, because
            // each copy is then changed differently below.
            this.a.c = this.a.aP ^ this.a.c;
            this.a.aP = this.a.bF | this.a.c;
            this.a.bK = this.a.bF | this.a.c;
            this.a.bL = this.a.bF & ~this.a.c;
            this.a.cc = this.a.bF | this.a.c;
            // The pair reduces to c & ~bF: c = 0110 and bF = 0011 give c | bF = 0111, and 0011 ^
            // 0111 = 0100.
            this.a.bo = this.a.c | this.a.bF;
            this.a.bo = this.a.bF ^ this.a.bo;
            // This is the first write to aZ, so its incoming value last contributes here. Once bT
            // is folded in, aZ is later overwritten as a temporary.
            this.a.aZ = this.a.L | this.a.aZ;
            this.a.aZ = this.a.bT ^ this.a.aZ;
            this.a.ap = this.a.L | this.a.ap;
            this.a.ap = this.a.bQ ^ this.a.ap;
            this.a.bi = this.a.ap ^ this.a.bi;
            this.a.ap = this.a.v & ~this.a.L;
            this.a.bQ = this.a.bQ & ~this.a.L;
            this.a.bQ = this.a.ci ^ this.a.bQ;
            // ci = L | f feeds bT and aL, which both take v & ci. ci is then narrowed to L & ~f by
            // clearing f.
            this.a.ci = this.a.L | this.a.f;
            this.a.bT = this.a.v & this.a.ci;
            this.a.aL = this.a.v & this.a.ci;
            this.a.ci = this.a.ci & ~this.a.f;
            this.a.bT = this.a.ci ^ this.a.bT;
            this.a.bT = this.a.D & ~this.a.bT;
            this.a.ci = this.a.v & ~this.a.L;
            this.a.cb = this.a.v & this.a.L;
            this.a.bk = this.a.f & ~this.a.L;
            this.a.aL = this.a.bk ^ this.a.aL;
            // aX takes aL by XOR and is then masked with aG.
            this.a.aX = this.a.aL ^ this.a.aX;
            this.a.aX = this.a.aG & this.a.aX;
            this.a.bk = this.a.v & this.a.bk;
            this.a.bk = this.a.f ^ this.a.bk;
            this.a.aL = this.a.L & this.a.f;
            this.a.cb = this.a.aL ^ this.a.cb;
            this.a.cb = this.a.D & ~this.a.cb;
            this.a.cb = this.a.bk ^ this.a.cb;
            this.a.bX = this.a.v & this.a.aL;
            this.a.bX = this.a.D & ~this.a.bX;
            this.a.bX = this.a.bq ^ this.a.bX;
            this.a.aX = this.a.bX ^ this.a.aX;
            // bX must be computed from aX before aX itself is replaced by br & aX in the next
            // step.
            this.a.bX = this.a.aX | this.a.br;
            this.a.aX = this.a.br & this.a.aX;
            this.a.bq = this.a.v & ~this.a.aL;
            this.a.bq = this.a.D & ~this.a.bq;
            this.a.bs = this.a.v & ~this.a.aL;
            this.a.bs = this.a.L ^ this.a.bs;
            this.a.aS = this.a.bs ^ this.a.aS;
            this.a.aS = this.a.aG & ~this.a.aS;
            this.a.ci = this.a.aL ^ this.a.ci;
            this.a.bs = this.a.D & this.a.ci;
            this.a.bs = this.a.bk ^ this.a.bs;
            this.a.bs = this.a.aG & ~this.a.bs;
            this.a.ci = this.a.D & this.a.ci;
            this.a.aL = this.a.f & ~this.a.aL;
            this.a.ap = this.a.aL ^ this.a.ap;
            this.a.ci = this.a.ap ^ this.a.ci;
            this.a.ci = this.a.aG & ~this.a.ci;
            this.a.ci = this.a.cb ^ this.a.ci;
            this.a.aL = this.a.v & ~this.a.aL;
            this.a.aL = this.a.L ^ this.a.aL;
            this.a.bT = this.a.aL ^ this.a.bT;
            this.a.aS = this.a.bT ^ this.a.aS;
            this.a.bT = this.a.aS | this.a.br;
            this.a.bT = this.a.ci ^ this.a.bT;
            // bT receives W as it stood after W's update above, not the later temporary W.
            this.a.bT = this.a.bT ^ this.a.W;
            this.a.cc = this.a.bT & ~this.a.cc;
            this.a.aS = this.a.br & this.a.aS;
            this.a.aS = this.a.ci ^ this.a.aS;
            this.a.I = this.a.aS ^ this.a.I;
            this.a.aS = this.a.bo & ~this.a.I;
            this.a.bq = this.a.aL ^ this.a.bq;
            this.a.bs = this.a.bq ^ this.a.bs;
            this.a.aX = this.a.bs ^ this.a.aX;
            // aa and ak each take a finished term by XOR in the lines that follow.
            this.a.aa = this.a.aX ^ this.a.aa;
            this.a.bX = this.a.bs ^ this.a.bX;
            this.a.ak = this.a.bX ^ this.a.ak;
            this.a.bX = this.a.ak & ~this.a.a;
            // The pair yields a | ak. With a = 1010 and ak = 0110, ak & ~a is 0100, and 1010 ^
            // 0100 = 1110, which is a | ak.
            this.a.bX = this.a.a ^ this.a.bX;
            this.a.bs = this.a.ak & this.a.a;
            this.a.aK = this.a.L | this.a.aK;
            this.a.aK = this.a.bz ^ this.a.aK;
            this.a.aK = this.a.h & ~this.a.aK;
            this.a.aK = this.a.bQ ^ this.a.aK;
            this.a.as = this.a.aK ^ this.a.as;
            this.a.w = this.a.as ^ this.a.w;
            this.a.aU = this.a.L | this.a.aU;
            this.a.aU = this.a.az ^ this.a.aU;
            this.a.aU = this.a.h & ~this.a.aU;
            this.a.aU = this.a.ba ^ this.a.aU;
            this.a.aU = this.a.aj & ~this.a.aU;
            this.a.aU = this.a.bi ^ this.a.aU;
            // e is updated, then combined with u in several ways. bi and as both come out as u &
            // ~e, and aX equals e & ~u, the same as ba. For e = 1100 and u = 1010: aU = 1000, bi =
            // 0010, ba = 0100, bQ = 0110, bz = 1110 and aX = 0100.
            this.a.e = this.a.aU ^ this.a.e;
            this.a.aU = this.a.e & this.a.u;
            this.a.bi = this.a.u & ~this.a.aU;
            this.a.ba = this.a.e & ~this.a.u;
            this.a.az = this.a.ba & ~this.a.K;
            this.a.as = this.a.u & ~this.a.e;
            this.a.aK = this.a.K & this.a.as;
            this.a.bQ = this.a.e ^ this.a.u;
            this.a.bz = this.a.u | this.a.e;
            this.a.aX = this.a.bz & ~this.a.u;
            // bJ stops holding T & D here: it is ORed with L and then carried toward q.
            this.a.bJ = this.a.L | this.a.bJ;
            this.a.bJ = this.a.bj ^ this.a.bJ;
            this.a.bJ = this.a.bJ & this.a.h;
            this.a.bJ = this.a.aZ ^ this.a.bJ;
            this.a.bJ = this.a.bJ & this.a.aj;
            this.a.bJ = this.a.cd ^ this.a.bJ;
            // q takes bJ by XOR and is used from here in the G-based combinations.
            this.a.q = this.a.bJ ^ this.a.q;
            this.a.bd = this.a.W & ~this.a.bd;
            this.a.bd = this.a.n ^ this.a.bd;
            this.a.bd = this.a.aI | this.a.bd;
            this.a.bh = this.a.W & this.a.bh;
            this.a.bh = this.a.bg ^ this.a.bh;
            this.a.bU = this.a.bh ^ this.a.bU;
            // This is the first of two updates to p; the steps up to the second update read this
            // value.
            this.a.p = this.a.bU ^ this.a.p;
            this.a.bU = this.a.p ^ this.a.N;
            this.a.bh = this.a.bU & this.a.F;
            this.a.bh = this.a.bV ^ this.a.bh;
            this.a.at = this.a.bh ^ this.a.at;
            this.a.bh = this.a.p & ~this.a.aj;
            this.a.bV = this.a.aj | this.a.bh;
            this.a.bV = this.a.bV & ~this.a.N;
            this.a.bg = this.a.bh & ~this.a.N;
            // The pair gives bh & N: bh = 1100 and N = 1010 yield bh & ~N = 0100, and 1100 ^ 0100
            // = 1000.
            this.a.bg = this.a.bh ^ this.a.bg;
            this.a.bg = this.a.bg & this.a.F;
            this.a.n = this.a.bh ^ this.a.N;
            this.a.n = this.a.F & this.a.n;
            this.a.bh = this.a.N | this.a.bh;
            this.a.bJ = this.a.p ^ this.a.aj;
            this.a.bG = this.a.bJ ^ this.a.bG;
            // The same p & ~N is computed again a few steps below into cd, because this copy is
            // folded into aq while the other starts a separate chain.
            this.a.cd = this.a.p & ~this.a.N;
            this.a.aq = this.a.cd ^ this.a.aq;
            this.a.aq = this.a.aq & ~this.a.x;
            this.a.cd = this.a.p & ~this.a.N;
            this.a.cd = this.a.bJ ^ this.a.cd;
            this.a.cd = this.a.cd & this.a.F;
            this.a.cd = this.a.bV ^ this.a.cd;
            this.a.cd = this.a.x | this.a.cd;
            this.a.bV = this.a.p | this.a.aj;
            this.a.aZ = this.a.F & ~this.a.bV;
            this.a.aZ = this.a.bU ^ this.a.aZ;
            this.a.aB = this.a.aZ ^ this.a.aB;
            this.a.bV = this.a.N | this.a.bV;
            this.a.bV = this.a.p ^ this.a.bV;
            this.a.aZ = this.a.aj & ~this.a.p;
            // Since aZ is aj & ~p, this equals aj & p: aj = 1100 and p = 1010 give aZ = 0100, and
            // aj & ~0100 = 1000.
            this.a.bU = this.a.aj & ~this.a.aZ;
            this.a.bU = this.a.N | this.a.bU;
            this.a.bU = this.a.aZ ^ this.a.bU;
            this.a.bU = this.a.F & this.a.bU;
            this.a.bU = this.a.bJ ^ this.a.bU;
            this.a.ce = this.a.bU ^ this.a.ce;
            this.a.ay = this.a.aZ ^ this.a.ay;
            this.a.ay = this.a.ay & ~this.a.x;
            this.a.ay = this.a.bg ^ this.a.ay;
            this.a.ay = this.a.h & ~this.a.ay;
            this.a.ay = this.a.aB ^ this.a.ay;
            // G is updated, and the steps after it build the q and a combinations that the long
            // y-based block below relies on.
            this.a.G = this.a.ay ^ this.a.G;
            this.a.ay = this.a.G & ~this.a.q;
            // Since ay is G & ~q, aB equals G & q, the same value bU gets two steps later.
            this.a.aB = this.a.G & ~this.a.ay;
            this.a.bg = this.a.a | this.a.G;
            this.a.bU = this.a.G & this.a.q;
            this.a.bJ = this.a.bU & this.a.a;
            this.a.bj = this.a.q | this.a.G;
            this.a.bq = this.a.q & ~this.a.G;
            // bq | G equals q | G, the same value as bj just above. For q = 1010 and G = 1100, bq
            // = 0010 and 0010 | 1100 = 1110.
            this.a.aL = this.a.bq | this.a.G;
            this.a.ci = this.a.q ^ this.a.G;
            this.a.cb = this.a.a | this.a.ci;
            this.a.aZ = this.a.N | this.a.aZ;
            this.a.n = this.a.aZ ^ this.a.n;
            this.a.bM = this.a.n ^ this.a.bM;
            this.a.bM = this.a.h & this.a.bM;
            this.a.bM = this.a.ce ^ this.a.bM;
            // Y takes bM by XOR, and later masks such as aB and am read this new Y.
            this.a.Y = this.a.bM ^ this.a.Y;
            this.a.bM = this.a.p & this.a.aj;
            this.a.bh = this.a.bM ^ this.a.bh;
            this.a.bh = this.a.F | this.a.bh;
            this.a.bh = this.a.by ^ this.a.bh;
            this.a.aQ = this.a.bh ^ this.a.aQ;
            this.a.aQ = this.a.aQ & this.a.h;
            this.a.aQ = this.a.at ^ this.a.aQ;
            // C is updated and then combined with g and K.
            this.a.C = this.a.aQ ^ this.a.C;
            this.a.aQ = this.a.C | this.a.g;
            this.a.aQ = this.a.K & ~this.a.aQ;
            this.a.at = this.a.C | this.a.K;
            this.a.bh = this.a.C | this.a.g;
            this.a.by = this.a.g & ~this.a.C;
            // ce and by end up holding the same value, g & ~C & ~K. They stay in separate fields
            // because ce is later XORed with n while by is combined with bw.
            this.a.ce = this.a.by & ~this.a.K;
            this.a.by = this.a.by & ~this.a.K;
            this.a.n = this.a.g & ~this.a.C;
            this.a.bM = this.a.bM & ~this.a.N;
            this.a.aZ = this.a.bM & this.a.F;
            this.a.aZ = this.a.bG ^ this.a.aZ;
            this.a.aq = this.a.aZ ^ this.a.aq;
            this.a.aq = this.a.h & ~this.a.aq;
            this.a.bM = this.a.F & ~this.a.bM;
            this.a.bM = this.a.bV ^ this.a.bM;
            this.a.cd = this.a.bM ^ this.a.cd;
            this.a.aq = this.a.cd ^ this.a.aq;
            // ac takes aq by XOR; aq is then reused as ac & ~a.
            this.a.ac = this.a.aq ^ this.a.ac;
            this.a.aq = this.a.ac & ~this.a.a;
            this.a.bl = this.a.W & ~this.a.bl;
            this.a.bl = this.a.aR ^ this.a.bl;
            this.a.bd = this.a.bl ^ this.a.bd;
            // t is updated and drives the long block that combines t with d, l, J, aN, bE, bm, bv
            // and af.
            this.a.t = this.a.bd ^ this.a.t;
            this.a.bd = this.a.d & ~this.a.t;
            this.a.bd = this.a.bE ^ this.a.bd;
            this.a.bd = this.a.bd & ~this.a.l;
            this.a.cg = this.a.t | this.a.cg;
            this.a.cg = this.a.aN ^ this.a.cg;
            this.a.cg = this.a.cg ^ this.a.l;
            this.a.bl = this.a.aO & ~this.a.t;
            this.a.bl = this.a.bm ^ this.a.bl;
            this.a.aR = this.a.t | this.a.aN;
            this.a.aR = this.a.d ^ this.a.aR;
            this.a.be = this.a.aR ^ this.a.be;
            this.a.aR = this.a.J & ~this.a.t;
            this.a.aR = this.a.aO ^ this.a.aR;
            this.a.aR = this.a.aR & this.a.l;
            this.a.cd = this.a.t | this.a.J;
            this.a.cd = this.a.aN ^ this.a.cd;
            this.a.cd = this.a.l | this.a.cd;
            this.a.bM = this.a.t | this.a.J;
            this.a.bV = this.a.bm ^ this.a.t;
            this.a.bV = this.a.l & ~this.a.bV;
            this.a.bV = this.a.bM ^ this.a.bV;
            this.a.bV = this.a.af | this.a.bV;
            this.a.bM = this.a.d & ~this.a.t;
            this.a.bM = this.a.l | this.a.bM;
            this.a.aZ = this.a.bE & ~this.a.t;
            // The pair gives bE & t: bE = 1100 and t = 1010 yield bE & ~t = 0100, and 1100 ^ 0100
            // = 1000.
            this.a.aZ = this.a.bE ^ this.a.aZ;
            this.a.bw = this.a.aZ ^ this.a.bw;
            this.a.bw = this.a.af | this.a.bw;
            this.a.bd = this.a.aZ ^ this.a.bd;
            this.a.bd = this.a.af | this.a.bd;
            this.a.aR = this.a.aZ ^ this.a.aR;
            this.a.aR = this.a.aR & ~this.a.af;
            this.a.aR = this.a.t ^ this.a.aR;
            this.a.aR = this.a.B & ~this.a.aR;
            this.a.cf = this.a.aZ ^ this.a.cf;
            this.a.aZ = this.a.l | this.a.t;
            this.a.bV = this.a.aZ ^ this.a.bV;
            this.a.bV = this.a.B & ~this.a.bV;
            this.a.aZ = this.a.bm & ~this.a.t;
            this.a.aZ = this.a.J ^ this.a.aZ;
            this.a.aZ = this.a.aZ & this.a.l;
            this.a.aZ = this.a.J ^ this.a.aZ;
            this.a.aZ = this.a.af | this.a.aZ;
            this.a.bG = this.a.t | this.a.aN;
            // bE still holds its incoming value here. It was read above for bd and aZ, and only
            // now is it narrowed and XORed with aO.
            this.a.bE = this.a.bE & ~this.a.t;
            this.a.bE = this.a.aO ^ this.a.bE;
            this.a.ax = this.a.bE ^ this.a.ax;
            this.a.ax = this.a.ax & ~this.a.af;
            this.a.ax = this.a.cg ^ this.a.ax;
            this.a.cg = this.a.bv & ~this.a.t;
            this.a.cg = this.a.d ^ this.a.cg;
            this.a.cg = this.a.cg & this.a.l;
            this.a.cg = this.a.bG ^ this.a.cg;
            this.a.bw = this.a.cg ^ this.a.bw;
            this.a.bm = this.a.bm & ~this.a.t;
            this.a.bm = this.a.aN ^ this.a.bm;
            this.a.aN = this.a.l & ~this.a.bm;
            this.a.aN = this.a.bl ^ this.a.aN;
            this.a.aZ = this.a.aN ^ this.a.aZ;
            this.a.bV = this.a.aZ ^ this.a.bV;
            // Q takes the finished bV by XOR; M follows shortly with aR.
            this.a.Q = this.a.bV ^ this.a.Q;
            this.a.bM = this.a.bm ^ this.a.bM;
            this.a.bd = this.a.bM ^ this.a.bd;
            this.a.aR = this.a.bd ^ this.a.aR;
            this.a.M = this.a.aR ^ this.a.M;
            this.a.ch = this.a.t | this.a.ch;
            this.a.ch = this.a.bv ^ this.a.ch;
            this.a.cd = this.a.ch ^ this.a.cd;
            this.a.cd = this.a.cd & ~this.a.af;
            this.a.cd = this.a.cf ^ this.a.cd;
            this.a.cd = this.a.B & ~this.a.cd;
            this.a.cd = this.a.bw ^ this.a.cd;
            // y is updated, and the block that follows combines it with c, bF, bT and G into many
            // fields.
            this.a.y = this.a.cd ^ this.a.y;
            this.a.cd = this.a.c | this.a.y;
            this.a.aP = this.a.cd ^ this.a.aP;
            this.a.cc = this.a.aP ^ this.a.cc;
            this.a.cc = this.a.G & ~this.a.cc;
            this.a.cd = this.a.bF | this.a.cd;
            this.a.cd = this.a.bT | this.a.cd;
            this.a.aL = this.a.y & this.a.aL;
            this.a.aL = this.a.G ^ this.a.aL;
            this.a.bw = this.a.bF | this.a.y;
            this.a.cf = this.a.y & this.a.bq;
            // bv = c ^ y is reused for aR, bd, bM and bm before being replaced.
            this.a.bv = this.a.c ^ this.a.y;
            this.a.aR = this.a.bT | this.a.bv;
            this.a.bd = this.a.bv & ~this.a.bF;
            this.a.bd = this.a.c ^ this.a.bd;
            this.a.bM = this.a.bv ^ this.a.bF;
            this.a.bm = this.a.bv & ~this.a.bF;
            this.a.bV = this.a.y & this.a.G;
            this.a.bV = this.a.a | this.a.bV;
            this.a.bV = this.a.aL ^ this.a.bV;
            this.a.aL = this.a.c & ~this.a.y;
            this.a.aZ = this.a.aL & ~this.a.bF;
            this.a.aZ = this.a.aZ & ~this.a.bT;
            this.a.cd = this.a.aL ^ this.a.cd;
            this.a.cd = this.a.G & ~this.a.cd;
            // Since aL is c & ~y here, aL | y equals c | y: c = 1100 and y = 1010 give 0100 | 1010
            // = 1110.
            this.a.aN = this.a.aL | this.a.y;
            this.a.bl = this.a.aN ^ this.a.bF;
            this.a.aZ = this.a.bl ^ this.a.aZ;
            this.a.aL = this.a.aL & ~this.a.bT;
            this.a.aL = this.a.aP ^ this.a.aL;
            this.a.aL = this.a.G & this.a.aL;
            this.a.aL = this.a.aZ ^ this.a.aL;
            this.a.aZ = this.a.y & this.a.c;
            this.a.aP = this.a.aZ & ~this.a.bT;
            this.a.aP = this.a.bd ^ this.a.aP;
            this.a.aP = this.a.G & ~this.a.aP;
            this.a.bl = this.a.aZ & ~this.a.bF;
            // With aZ = y & c, the pair yields aZ & bF. For aZ = 1100 and bF = 1010, aZ & ~bF =
            // 0100, and 1100 ^ 0100 = 1000.
            this.a.bl = this.a.aZ ^ this.a.bl;
            this.a.aR = this.a.bl ^ this.a.aR;
            this.a.aR = this.a.G & ~this.a.aR;
            this.a.bl = this.a.bl & ~this.a.bT;
            this.a.bl = this.a.bw ^ this.a.bl;
            this.a.aP = this.a.bl ^ this.a.aP;
            this.a.aZ = this.a.bT | this.a.aZ;
            this.a.aZ = this.a.bM ^ this.a.aZ;
            this.a.cd = this.a.aZ ^ this.a.cd;
            this.a.aZ = this.a.ci ^ this.a.y;
            this.a.bM = this.a.y & ~this.a.bq;
            this.a.bM = this.a.bU ^ this.a.bM;
            this.a.bl = this.a.y & this.a.bU;
            this.a.cb = this.a.bl ^ this.a.cb;
            this.a.bl = this.a.y & ~this.a.bF;
            this.a.bK = this.a.y ^ this.a.bK;
            this.a.bw = this.a.bT & ~this.a.bK;
            this.a.bw = this.a.bd ^ this.a.bw;
            this.a.aR = this.a.bw ^ this.a.aR;
            this.a.bw = this.a.y & ~this.a.ci;
            this.a.bw = this.a.ci ^ this.a.bw;
            this.a.bj = this.a.y & ~this.a.bj;
            this.a.bj = this.a.bq ^ this.a.bj;
            this.a.bd = this.a.y & ~this.a.c;
            // Since bd is y & ~c, y & ~bd equals y & c.
            this.a.cg = this.a.y & ~this.a.bd;
            this.a.bG = this.a.bF | this.a.cg;
            this.a.bG = this.a.bv ^ this.a.bG;
            this.a.bG = this.a.bG & ~this.a.bT;
            this.a.bG = this.a.bK ^ this.a.bG;
            this.a.cc = this.a.bG ^ this.a.cc;
            this.a.bm = this.a.cg ^ this.a.bm;
            this.a.bl = this.a.cg ^ this.a.bl;
            this.a.cg = this.a.bd & ~this.a.bF;
            // The pair yields bd & bF, because bd ^ (bd & ~bF) keeps only the bits of bd that bF
            // also has.
            this.a.cg = this.a.bd ^ this.a.cg;
            this.a.bG = this.a.G & ~this.a.cg;
            this.a.bK = this.a.bF | this.a.bd;
            // The pair yields bF & ~bd: bF = 1100 and bd = 1010 give bF | bd = 1110, and 1010 ^
            // 1110 = 0100.
            this.a.bK = this.a.bd ^ this.a.bK;
            this.a.bK = this.a.bT & ~this.a.bK;
            this.a.bK = this.a.bv ^ this.a.bK;
            this.a.bG = this.a.bK ^ this.a.bG;
            this.a.bK = this.a.bT | this.a.bd;
            this.a.bK = this.a.bl ^ this.a.bK;
            this.a.bK = this.a.G & this.a.bK;
            this.a.bK = this.a.cg ^ this.a.bK;
            this.a.bd = this.a.bF | this.a.bd;
            this.a.bd = this.a.aN ^ this.a.bd;
            this.a.bd = this.a.bT | this.a.bd;
            this.a.bd = this.a.bm ^ this.a.bd;
            // bd takes G by XOR as its last step in this block.
            this.a.bd = this.a.bd ^ this.a.G;
            this.a.bm = this.a.y & ~this.a.ay;
            this.a.bm = this.a.aB ^ this.a.bm;
            this.a.aN = this.a.a | this.a.bm;
            this.a.aN = this.a.bj ^ this.a.aN;
            this.a.bm = this.a.a | this.a.bm;
            this.a.bm = this.a.ay ^ this.a.bm;
            this.a.bj = this.a.y & ~this.a.G;
            this.a.bj = this.a.bq ^ this.a.bj;
            this.a.bj = this.a.a | this.a.bj;
            this.a.bj = this.a.bM ^ this.a.bj;
            this.a.aB = this.a.y & ~this.a.aB;
            this.a.aB = this.a.ci ^ this.a.aB;
            this.a.aB = this.a.a | this.a.aB;
            this.a.aB = this.a.cf ^ this.a.aB;
            this.a.cf = this.a.y & ~this.a.G;
            // The pair yields G | y: G = 1100 and y = 1010 give y & ~G = 0010, and 1100 ^ 0010 =
            // 1110.
            this.a.cf = this.a.G ^ this.a.cf;
            this.a.ci = this.a.cf & ~this.a.a;
            this.a.ci = this.a.y ^ this.a.ci;
            this.a.cf = this.a.a | this.a.cf;
            this.a.ay = this.a.y & this.a.ay;
            this.a.ay = this.a.G ^ this.a.ay;
            this.a.cf = this.a.ay ^ this.a.cf;
            this.a.bM = this.a.a | this.a.ay;
            this.a.bM = this.a.aZ ^ this.a.bM;
            this.a.bq = this.a.y & ~this.a.G;
            this.a.bq = this.a.a | this.a.bq;
            this.a.bq = this.a.bw ^ this.a.bq;
            this.a.bU = this.a.y & this.a.bU;
            this.a.bU = this.a.q ^ this.a.bU;
            this.a.bU = this.a.a & this.a.bU;
            this.a.bU = this.a.aZ ^ this.a.bU;
            this.a.aJ = this.a.ch ^ this.a.aJ;
            this.a.aJ = this.a.af | this.a.aJ;
            this.a.aJ = this.a.be ^ this.a.aJ;
            this.a.aJ = this.a.aJ & this.a.B;
            this.a.aJ = this.a.ax ^ this.a.aJ;
            // S is updated, then combined with g, C and K into the terms used with ai below.
            this.a.S = this.a.aJ ^ this.a.S;
            this.a.aJ = this.a.S & ~this.a.g;
            this.a.ax = this.a.g & ~this.a.S;
            this.a.be = this.a.ax & ~this.a.C;
            // The pair yields ax & C, which is then masked with ~K.
            this.a.be = this.a.ax ^ this.a.be;
            this.a.be = this.a.be & ~this.a.K;
            this.a.ax = this.a.ax & ~this.a.C;
            this.a.ax = this.a.aJ ^ this.a.ax;
            this.a.ch = this.a.ax & ~this.a.K;
            this.a.ax = this.a.ax & ~this.a.K;
            this.a.aZ = this.a.S ^ this.a.g;
            this.a.bw = this.a.aZ & ~this.a.C;
            this.a.cg = this.a.S & this.a.g;
            // Since cg is S & g, this equals g & ~S.
            this.a.bl = this.a.g & ~this.a.cg;
            this.a.at = this.a.bl ^ this.a.at;
            this.a.bv = this.a.C | this.a.bl;
            this.a.bv = this.a.aJ ^ this.a.bv;
            this.a.bv = this.a.bv ^ this.a.K;
            this.a.bh = this.a.bl ^ this.a.bh;
            this.a.bE = this.a.bh & ~this.a.K;
            this.a.ax = this.a.bh ^ this.a.ax;
            this.a.n = this.a.cg ^ this.a.n;
            this.a.ce = this.a.n ^ this.a.ce;
            this.a.aO = this.a.cg & ~this.a.C;
            this.a.aO = this.a.aO & ~this.a.K;
            this.a.aO = this.a.bl ^ this.a.aO;
            this.a.bl = this.a.C | this.a.cg;
            this.a.ap = this.a.g | this.a.S;
            this.a.bk = this.a.ap & ~this.a.C;
            this.a.bt = this.a.C | this.a.ap;
            // The pair yields C & ~ap: C = 1100 and ap = 1010 give C | ap = 1110, and 1010 ^ 1110
            // = 0100.
            this.a.bt = this.a.ap ^ this.a.bt;
            this.a.bt = this.a.bt ^ this.a.K;
            this.a.ah = this.a.C | this.a.ap;
            this.a.ah = this.a.aJ ^ this.a.ah;
            this.a.au = this.a.ah ^ this.a.au;
            this.a.ah = this.a.ap & ~this.a.C;
            this.a.ah = this.a.cg ^ this.a.ah;
            this.a.ah = this.a.ah & ~this.a.K;
            this.a.aJ = this.a.ap & ~this.a.g;
            this.a.ch = this.a.aJ ^ this.a.ch;
            this.a.bw = this.a.aJ ^ this.a.bw;
            this.a.by = this.a.bw ^ this.a.by;
            this.a.bw = this.a.K & ~this.a.bw;
            this.a.bw = this.a.bh ^ this.a.bw;
            this.a.bh = this.a.C | this.a.aJ;
            this.a.bh = this.a.cg ^ this.a.bh;
            this.a.bE = this.a.bh ^ this.a.bE;
            this.a.bk = this.a.aJ ^ this.a.bk;
            this.a.bk = this.a.K | this.a.bk;
            this.a.bk = this.a.n ^ this.a.bk;
            this.a.ap = this.a.C | this.a.ap;
            this.a.ap = this.a.aZ ^ this.a.ap;
            this.a.ah = this.a.ap ^ this.a.ah;
            // W is read here at the value it got above. It is masked with aA and XORed with ar,
            // and it then feeds aI and, through aI, b.
            this.a.W = this.a.aA & this.a.W;
            this.a.W = this.a.ar ^ this.a.W;
            this.a.aI = this.a.W | this.a.aI;
            this.a.aI = this.a.bB ^ this.a.aI;
            // b is updated, then combined with r, z, H, j and al.
            this.a.b = this.a.aI ^ this.a.b;
            this.a.aI = this.a.r & this.a.b;
            this.a.bB = this.a.r & ~this.a.aI;
            this.a.bB = this.a.z | this.a.bB;
            this.a.bB = this.a.H & this.a.bB;
            this.a.av = this.a.aI ^ this.a.av;
            this.a.av = this.a.H & ~this.a.av;
            this.a.bD = this.a.av ^ this.a.bD;
            this.a.bD = this.a.al | this.a.bD;
            this.a.av = this.a.aI & ~this.a.z;
            this.a.av = this.a.aI ^ this.a.av;
            this.a.aI = this.a.H & this.a.av;
            this.a.av = this.a.H & ~this.a.av;
            // From here W is used as a temporary, so its value after the call is whatever the last
            // assignment to it leaves.
            this.a.W = this.a.b ^ this.a.r;
            this.a.ar = this.a.z | this.a.W;
            this.a.aA = this.a.z | this.a.W;
            // The pair yields z & ~W: z = 1100 and W = 1010 give z | W = 1110, and 1010 ^ 1110 =
            // 0100.
            this.a.aA = this.a.W ^ this.a.aA;
            this.a.aA = this.a.H & ~this.a.aA;
            this.a.ap = this.a.W & ~this.a.z;
            // The pair yields W & z, because W ^ (W & ~z) keeps only the bits of W that z also
            // has.
            this.a.ap = this.a.W ^ this.a.ap;
            this.a.aI = this.a.ap ^ this.a.aI;
            this.a.bB = this.a.ap ^ this.a.bB;
            this.a.aH = this.a.W ^ this.a.aH;
            this.a.aA = this.a.aH ^ this.a.aA;
            this.a.aA = this.a.j | this.a.aA;
            this.a.aA = this.a.bB ^ this.a.aA;
            this.a.aA = this.a.al | this.a.aA;
            this.a.bB = this.a.H & this.a.aH;
            this.a.aH = this.a.aH & ~this.a.H;
            this.a.W = this.a.z | this.a.W;
            this.a.W = this.a.b ^ this.a.W;
            this.a.ap = this.a.b & ~this.a.r;
            this.a.ap = this.a.ap ^ this.a.z;
            this.a.aH = this.a.ap ^ this.a.aH;
            this.a.aZ = this.a.z | this.a.b;
            this.a.aZ = this.a.H & ~this.a.aZ;
            this.a.aZ = this.a.W ^ this.a.aZ;
            this.a.aZ = this.a.aZ & ~this.a.j;
            this.a.W = this.a.b | this.a.r;
            this.a.n = this.a.H & this.a.W;
            this.a.n = this.a.ap ^ this.a.n;
            this.a.aZ = this.a.n ^ this.a.aZ;
            // W was b | r, so clearing r leaves b & ~r, the same term ap held before z was folded
            // into it.
            this.a.W = this.a.W & ~this.a.r;
            this.a.bB = this.a.W ^ this.a.bB;
            this.a.bB = this.a.j | this.a.bB;
            this.a.bB = this.a.aI ^ this.a.bB;
            this.a.bB = this.a.al & this.a.bB;
            this.a.an = this.a.b | this.a.an;
            this.a.an = this.a.aT ^ this.a.an;
            // ai takes an by XOR, then is combined with w, M, aa and the earlier S, g and C terms.
            this.a.ai = this.a.an ^ this.a.ai;
            this.a.an = this.a.M | this.a.ai;
            this.a.by = this.a.ai & ~this.a.by;
            this.a.by = this.a.ax ^ this.a.by;
            this.a.at = this.a.ai & this.a.at;
            this.a.at = this.a.be ^ this.a.at;
            this.a.at = this.a.at | this.a.aa;
            this.a.be = this.a.ai & ~this.a.w;
            this.a.ax = this.a.w | this.a.be;
            this.a.aQ = this.a.ai & ~this.a.aQ;
            this.a.aQ = this.a.bE ^ this.a.aQ;
            this.a.bl = this.a.ai & ~this.a.bl;
            this.a.bl = this.a.ch ^ this.a.bl;
            this.a.bl = this.a.aa | this.a.bl;
            this.a.ch = this.a.w | this.a.ai;
            this.a.aO = this.a.ai & this.a.aO;
            this.a.aO = this.a.bv ^ this.a.aO;
            this.a.at = this.a.aO ^ this.a.at;
            // d is updated by XOR; the t block above read its previous value.
            this.a.d = this.a.at ^ this.a.d;
            this.a.ah = this.a.ai & ~this.a.ah;
            this.a.ah = this.a.bw ^ this.a.ah;
            this.a.bl = this.a.ah ^ this.a.bl;
            this.a.bl = this.a.bl ^ this.a.r;
            this.a.ah = this.a.ai & this.a.w;
            this.a.bw = this.a.w & ~this.a.ai;
            this.a.at = this.a.M & ~this.a.bw;
            this.a.aO = this.a.w & ~this.a.bw;
            this.a.au = this.a.ai & this.a.au;
            this.a.au = this.a.bt ^ this.a.au;
            this.a.au = this.a.aa | this.a.au;
            this.a.au = this.a.aQ ^ this.a.au;
            // x takes au by XOR, and the later p and x terms read this new x.
            this.a.x = this.a.au ^ this.a.x;
            this.a.ce = this.a.ai & this.a.ce;
            this.a.ce = this.a.bk ^ this.a.ce;
            this.a.ce = this.a.ce & ~this.a.aa;
            this.a.ce = this.a.by ^ this.a.ce;
            // f is updated, and the v, L, aG and B combinations below read the new f.
            this.a.f = this.a.ce ^ this.a.f;
            this.a.ce = this.a.ai ^ this.a.w;
            this.a.bx = this.a.b | this.a.bx;
            this.a.bx = this.a.aC ^ this.a.bx;
            // k takes bx by XOR and is later used to mask bE, am and bt.
            this.a.k = this.a.bx ^ this.a.k;
            this.a.bx = this.a.b & ~this.a.z;
            this.a.bx = this.a.r ^ this.a.bx;
            this.a.av = this.a.bx ^ this.a.av;
            this.a.bx = this.a.z | this.a.b;
            // The pair yields z & ~b, because b ^ (z | b) keeps only the bits set in z and not in
            // b.
            this.a.bx = this.a.b ^ this.a.bx;
            this.a.aC = this.a.H & ~this.a.bx;
            this.a.aC = this.a.ar ^ this.a.aC;
            this.a.aC = this.a.j | this.a.aC;
            this.a.bH = this.a.b | this.a.bH;
            this.a.bH = this.a.bW ^ this.a.bH;
            // i is updated and masks several terms built in the y block, which are then combined
            // with ak.
            this.a.i = this.a.bH ^ this.a.i;
            this.a.bV = this.a.i & this.a.bV;
            this.a.bV = this.a.bm ^ this.a.bV;
            this.a.bV = this.a.ak & this.a.bV;
            this.a.cb = this.a.i & this.a.cb;
            this.a.cb = this.a.aB ^ this.a.cb;
            this.a.cb = this.a.cb | this.a.ak;
            this.a.ay = this.a.i & this.a.ay;
            this.a.ay = this.a.bJ ^ this.a.ay;
            this.a.ay = this.a.ak | this.a.ay;
            this.a.bq = this.a.i & this.a.bq;
            this.a.bq = this.a.aN ^ this.a.bq;
            this.a.bq = this.a.bq & ~this.a.ak;
            this.a.cf = this.a.i & this.a.cf;
            this.a.cf = this.a.bj ^ this.a.cf;
            this.a.ay = this.a.cf ^ this.a.ay;
            // P takes ay by XOR, and the af & P and af & ~P terms near the end read this new P.
            this.a.P = this.a.ay ^ this.a.P;
            this.a.ci = this.a.i & ~this.a.ci;
            this.a.ci = this.a.bM ^ this.a.ci;
            this.a.cb = this.a.ci ^ this.a.cb;
            // B is updated and then paired with f. cb ends as f & B, cf as f & ~B, and bM as B |
            // f.
            this.a.B = this.a.cb ^ this.a.B;
            this.a.cb = this.a.f & ~this.a.B;
            // The pair yields f & B: f = 1100 and B = 1010 give f & ~B = 0100, and 1100 ^ 0100 =
            // 1000.
            this.a.cb = this.a.f ^ this.a.cb;
            this.a.bM = this.a.B | this.a.f;
            this.a.ay = this.a.f ^ this.a.B;
            this.a.cf = this.a.f & ~this.a.B;
            this.a.bV = this.a.ci ^ this.a.bV;
            this.a.F = this.a.bV ^ this.a.F;
            this.a.bg = this.a.i & this.a.bg;
            this.a.bg = this.a.bU ^ this.a.bg;
            this.a.bq = this.a.bg ^ this.a.bq;
            // aG takes bq by XOR; bq and bg are then reused as f | aG and f & ~aG.
            this.a.aG = this.a.bq ^ this.a.aG;
            this.a.bq = this.a.f | this.a.aG;
            this.a.bg = this.a.f & ~this.a.aG;
            this.a.am = this.a.am & ~this.a.b;
            this.a.am = this.a.bP ^ this.a.am;
            this.a.ag = this.a.am ^ this.a.ag;
            this.a.am = this.a.Q & this.a.ag;
            this.a.bP = this.a.I ^ this.a.ag;
            this.a.bU = this.a.Q & this.a.bP;
            this.a.bV = this.a.I & ~this.a.ag;
            this.a.ci = this.a.ag | this.a.bV;
            this.a.bj = this.a.I | this.a.ag;
            this.a.aN = this.a.ag & ~this.a.I;
            // Since aN is ag & ~I, this equals ag & I: ag = 1100 and I = 1010 give aN = 0100, and
            // 1100 & ~0100 = 1000.
            this.a.bJ = this.a.ag & ~this.a.aN;
            this.a.aB = this.a.Y & ~this.a.aN;
            this.a.bm = this.a.b & ~this.a.z;
            this.a.bH = this.a.bm & ~this.a.H;
            this.a.bH = this.a.j | this.a.bH;
            this.a.bH = this.a.aH ^ this.a.bH;
            this.a.bD = this.a.bH ^ this.a.bD;
            // O is updated and masks bK, aL, aR and aP, which then feed the second updates of p, L
            // and t.
            this.a.O = this.a.bD ^ this.a.O;
            this.a.bK = this.a.O & ~this.a.bK;
            this.a.bK = this.a.bG ^ this.a.bK;
            // This is the second update to p; later reads of p, such as those building bK, bG and
            // bD, see this value.
            this.a.p = this.a.bK ^ this.a.p;
            this.a.bK = this.a.p & ~this.a.x;
            this.a.bG = this.a.F | this.a.p;
            this.a.bD = this.a.p & this.a.x;
            this.a.aL = this.a.O & ~this.a.aL;
            this.a.aL = this.a.cc ^ this.a.aL;
            // aL also takes b by XOR before it is masked with bl.
            this.a.aL = this.a.aL ^ this.a.b;
            this.a.cc = this.a.aL & this.a.bl;
            this.a.aR = this.a.O & ~this.a.aR;
            this.a.aR = this.a.bd ^ this.a.aR;
            // This is the second update to L. The steps that follow, including those with v and f,
            // read this value, while the steps above it read the first.
            this.a.L = this.a.aR ^ this.a.L;
            this.a.aR = this.a.L & ~this.a.f;
            this.a.bd = this.a.f | this.a.L;
            this.a.aP = this.a.O & this.a.aP;
            this.a.aP = this.a.cd ^ this.a.aP;
            // This is the second update to t, which is paired with B right after.
            this.a.t = this.a.aP ^ this.a.t;
            this.a.aP = this.a.t & ~this.a.B;
            this.a.cd = this.a.B | this.a.t;
            this.a.bm = this.a.H & this.a.bm;
            this.a.bm = this.a.bx ^ this.a.bm;
            this.a.bm = this.a.j | this.a.bm;
            this.a.bm = this.a.av ^ this.a.bm;
            this.a.bB = this.a.bm ^ this.a.bB;
            // A is updated and drives the long block that combines it with I, ag, Q, Y, bF, c, bb
            // and k.
            this.a.A = this.a.bB ^ this.a.A;
            this.a.bB = this.a.A & ~this.a.bj;
            this.a.bB = this.a.Q & this.a.bB;
            this.a.av = this.a.A & ~this.a.ag;
            this.a.av = this.a.Q | this.a.av;
            this.a.bj = this.a.bj ^ this.a.A;
            this.a.bB = this.a.bj ^ this.a.bB;
            this.a.bx = this.a.A & this.a.I;
            this.a.bx = this.a.ag ^ this.a.bx;
            this.a.bx = this.a.Q & this.a.bx;
            this.a.bH = this.a.A & ~this.a.aN;
            this.a.bH = this.a.bV ^ this.a.bH;
            this.a.aH = this.a.Q & this.a.bH;
            this.a.aH = this.a.bJ ^ this.a.aH;
            this.a.bW = this.a.A & this.a.ci;
            this.a.bW = this.a.I ^ this.a.bW;
            this.a.am = this.a.bW ^ this.a.am;
            this.a.am = this.a.Y & this.a.am;
            this.a.bW = this.a.bF | this.a.A;
            this.a.ar = this.a.c | this.a.bW;
            this.a.bW = this.a.c | this.a.bW;
            // The three steps give (c | bF) & ~A. ar, computed in between, keeps c | bF | A before
            // the XOR.
            this.a.bW = this.a.A ^ this.a.bW;
            this.a.by = this.a.A & ~this.a.I;
            this.a.by = this.a.bP ^ this.a.by;
            this.a.bk = this.a.Q & this.a.by;
            // bk must take Q & by before by is narrowed to by & ~Q.
            this.a.by = this.a.by & ~this.a.Q;
            this.a.au = this.a.A & ~this.a.bJ;
            this.a.au = this.a.ag ^ this.a.au;
            this.a.aQ = this.a.A & this.a.bF;
            this.a.bt = this.a.aQ & ~this.a.I;
            this.a.bt = this.a.bo ^ this.a.bt;
            this.a.bt = this.a.bt & ~this.a.bb;
            this.a.bv = this.a.aQ & ~this.a.c;
            this.a.bE = this.a.aQ ^ this.a.c;
            this.a.bE = this.a.bE | this.a.I;
            this.a.bE = this.a.aQ ^ this.a.bE;
            this.a.bE = this.a.bb | this.a.bE;
            this.a.aT = this.a.A & ~this.a.aN;
            this.a.aT = this.a.aN ^ this.a.aT;
            this.a.aT = this.a.aT & ~this.a.Q;
            this.a.aT = this.a.bH ^ this.a.aT;
            this.a.aB = this.a.aT ^ this.a.aB;
            this.a.aT = this.a.bF ^ this.a.A;
            this.a.ar = this.a.aT ^ this.a.ar;
            this.a.bH = this.a.I & this.a.ar;
            this.a.bH = this.a.bb | this.a.bH;
            this.a.ar = this.a.I & ~this.a.ar;
            this.a.aI = this.a.c | this.a.aT;
            this.a.W = this.a.aI | this.a.I;
            this.a.W = this.a.bW ^ this.a.W;
            this.a.bE = this.a.W ^ this.a.bE;
            // bE is masked with k here and is later combined with bH and z.
            this.a.bE = this.a.k & this.a.bE;
            this.a.aI = this.a.aI & ~this.a.I;
            this.a.W = this.a.A & ~this.a.bF;
            this.a.aS = this.a.W ^ this.a.aS;
            this.a.aS = this.a.aS & ~this.a.bb;
            this.a.bW = this.a.W ^ this.a.c;
            this.a.W = this.a.A & ~this.a.W;
            this.a.W = this.a.c | this.a.W;
            this.a.W = this.a.aQ ^ this.a.W;
            this.a.W = this.a.I & ~this.a.W;
            this.a.W = this.a.aT ^ this.a.W;
            this.a.n = this.a.A & this.a.aN;
            this.a.n = this.a.aN ^ this.a.n;
            this.a.n = this.a.Q & ~this.a.n;
            this.a.n = this.a.bj ^ this.a.n;
            this.a.am = this.a.n ^ this.a.am;
            this.a.n = this.a.A & ~this.a.I;
            this.a.n = this.a.ag ^ this.a.n;
            this.a.by = this.a.n ^ this.a.by;
            this.a.by = this.a.Y & ~this.a.by;
            this.a.bj = this.a.Q & ~this.a.n;
            this.a.bj = this.a.au ^ this.a.bj;
            this.a.bj = this.a.Y & this.a.bj;
            this.a.au = this.a.A & ~this.a.bP;
            // The pair yields bP | A: bP = 1100 and A = 1010 give A & ~bP = 0010, and 1100 ^ 0010
            // = 1110.
            this.a.au = this.a.bP ^ this.a.au;
            this.a.bU = this.a.au ^ this.a.bU;
            this.a.bU = this.a.Y & ~this.a.bU;
            this.a.bU = this.a.aH ^ this.a.bU;
            this.a.bU = this.a.e | this.a.bU;
            this.a.au = this.a.Q & ~this.a.au;
            this.a.aH = this.a.A & ~this.a.bV;
            this.a.aH = this.a.bP ^ this.a.aH;
            this.a.aH = this.a.Q | this.a.aH;
            this.a.aH = this.a.n ^ this.a.aH;
            this.a.bj = this.a.aH ^ this.a.bj;
            this.a.bU = this.a.bj ^ this.a.bU;
            // This is the second update to h; the bG step right after reads the new h.
            this.a.h = this.a.bU ^ this.a.h;
            this.a.bG = this.a.h & this.a.bG;
            this.a.bU = this.a.A & ~this.a.I;
            this.a.bU = this.a.bJ ^ this.a.bU;
            this.a.bJ = this.a.Q & ~this.a.bU;
            // The pair yields bU | Q, because bU ^ (Q & ~bU) adds the bits of Q that bU lacks.
            this.a.bJ = this.a.bU ^ this.a.bJ;
            this.a.bU = this.a.A & this.a.ag;
            this.a.bU = this.a.bP ^ this.a.bU;
            this.a.bP = this.a.Q & this.a.bU;
            this.a.bP = this.a.I ^ this.a.bP;
            this.a.bP = this.a.Y & this.a.bP;
            this.a.bP = this.a.bx ^ this.a.bP;
            this.a.bP = this.a.e | this.a.bP;
            this.a.av = this.a.bU ^ this.a.av;
            this.a.by = this.a.av ^ this.a.by;
            this.a.bP = this.a.by ^ this.a.bP;
            // v is updated and then combined with L, f and aG in the steps that follow.
            this.a.v = this.a.bP ^ this.a.v;
            this.a.bP = this.a.L & ~this.a.v;
            // Since bP is L & ~v, this equals L & v.
            this.a.by = this.a.L & ~this.a.bP;
            this.a.bd = this.a.bP ^ this.a.bd;
            this.a.bd = this.a.bd & ~this.a.aG;
            this.a.bd = this.a.v ^ this.a.bd;
            this.a.av = this.a.f | this.a.bP;
            this.a.av = this.a.L ^ this.a.av;
            this.a.av = this.a.aG | this.a.av;
            this.a.bU = this.a.f | this.a.bP;
            this.a.bx = this.a.bP & ~this.a.f;
            this.a.bj = this.a.v & ~this.a.L;
            this.a.aH = this.a.f | this.a.bj;
            this.a.n = this.a.f | this.a.bj;
            this.a.n = this.a.by ^ this.a.n;
            this.a.by = this.a.L | this.a.bj;
            this.a.aH = this.a.by ^ this.a.aH;
            this.a.aH = this.a.aG | this.a.aH;
            this.a.by = this.a.by & ~this.a.f;
            this.a.by = this.a.v ^ this.a.by;
            this.a.aH = this.a.by ^ this.a.aH;
            this.a.bj = this.a.bj & ~this.a.f;
            this.a.bj = this.a.bP ^ this.a.bj;
            this.a.bg = this.a.bj ^ this.a.bg;
            this.a.bj = this.a.L | this.a.v;
            this.a.aR = this.a.bj ^ this.a.aR;
            this.a.bj = this.a.aG & ~this.a.aR;
            this.a.bj = this.a.v ^ this.a.bj;
            this.a.av = this.a.aR ^ this.a.av;
            this.a.aR = this.a.v ^ this.a.f;
            this.a.bP = this.a.aR | this.a.aG;
            this.a.bP = this.a.bx ^ this.a.bP;
            this.a.aR = this.a.aR | this.a.aG;
            this.a.aR = this.a.n ^ this.a.aR;
            this.a.n = this.a.v ^ this.a.L;
            this.a.bU = this.a.n ^ this.a.bU;
            this.a.bq = this.a.bU ^ this.a.bq;
            this.a.bU = this.a.A & this.a.ci;
            this.a.au = this.a.bU ^ this.a.au;
            this.a.au = this.a.Y & this.a.au;
            this.a.au = this.a.bB ^ this.a.au;
            this.a.au = this.a.au & ~this.a.e;
            this.a.au = this.a.aB ^ this.a.au;
            // This is the second update to af, and the af and P pairs computed next read it. au
            // and aB get the same af & ~P, while bB, bU and by all get af & P.
            this.a.af = this.a.au ^ this.a.af;
            this.a.au = this.a.af & ~this.a.P;
            this.a.aB = this.a.af & ~this.a.P;
            this.a.bB = this.a.af & this.a.P;
            this.a.bU = this.a.af & this.a.P;
            this.a.n = this.a.af & this.a.d;
            this.a.bx = this.a.P ^ this.a.af;
            this.a.bx = this.a.d & this.a.bx;
            this.a.by = this.a.af & this.a.P;
            this.a.ci = this.a.A & this.a.ci;
            this.a.ci = this.a.bV ^ this.a.ci;
            this.a.bk = this.a.ci ^ this.a.bk;
            this.a.bk = this.a.Y & ~this.a.bk;
            this.a.bk = this.a.bJ ^ this.a.bk;
            this.a.bk = this.a.bk & ~this.a.e;
            this.a.bk = this.a.am ^ this.a.bk;
            // V takes bk by XOR.
            this.a.V = this.a.bk ^ this.a.V;
            this.a.bk = this.a.bF & ~this.a.A;
            // bk | A equals bF | A because bk is bF & ~A.
            this.a.am = this.a.bk | this.a.A;
            this.a.bJ = this.a.am & ~this.a.c;
            this.a.bJ = this.a.bF ^ this.a.bJ;
            this.a.aI = this.a.bJ ^ this.a.aI;
            this.a.bH = this.a.aI ^ this.a.bH;
            this.a.bE = this.a.bH ^ this.a.bE;
            // bE takes z by XOR after being combined with bH, and is then paired with bl.
            this.a.bE = this.a.bE ^ this.a.z;
            this.a.bH = this.a.bl | this.a.bE;
            this.a.aI = this.a.bE & ~this.a.bl;
            this.a.ci = this.a.bl | this.a.bE;
            this.a.bV = this.a.bE & ~this.a.bl;
            this.a.ar = this.a.bJ ^ this.a.ar;
            this.a.am = this.a.am & ~this.a.c;
            this.a.am = this.a.am & ~this.a.I;
            this.a.am = this.a.bv ^ this.a.am;
            this.a.am = this.a.k & ~this.a.am;
            this.a.bL = this.a.bk ^ this.a.bL;
            this.a.bL = this.a.bL | this.a.I;
            this.a.bL = this.a.c ^ this.a.bL;
            this.a.bL = this.a.bb | this.a.bL;
            this.a.bv = this.a.c | this.a.bk;
            this.a.bv = this.a.bF ^ this.a.bv;
            this.a.aN = this.a.I & this.a.bv;
            this.a.aN = this.a.bW ^ this.a.aN;
            this.a.aN = this.a.aN & ~this.a.bb;
            this.a.aN = this.a.W ^ this.a.aN;
            this.a.bv = this.a.bv & ~this.a.I;
            this.a.bv = this.a.aT ^ this.a.bv;
            this.a.bL = this.a.bv ^ this.a.bL;
            this.a.bv = this.a.bk & ~this.a.c;
            // The pair yields bk & c: bk = 1100 and c = 1010 give bk & ~c = 0100, and 1100 ^ 0100
            // = 1000.
            this.a.bv = this.a.bk ^ this.a.bv;
            this.a.bv = this.a.I & this.a.bv;
            this.a.bv = this.a.bo ^ this.a.bv;
            this.a.bt = this.a.bv ^ this.a.bt;
            this.a.bt = this.a.k & ~this.a.bt;
            this.a.bt = this.a.aN ^ this.a.bt;
            // N is updated. bt and bv both get N & ~F, bo and W both get N & F, and aN gets F ^ N.
            this.a.N = this.a.bt ^ this.a.N;
            this.a.bt = this.a.N & ~this.a.F;
            this.a.aN = this.a.F ^ this.a.N;
            this.a.bv = this.a.N & ~this.a.F;
            this.a.bo = this.a.N & this.a.F;
            this.a.W = this.a.N & this.a.F;
            // The last assignment leaves ap as aT ^ (c | bk). Every field written in this method
            // keeps its value in the rr object after the method returns.
            this.a.ap = this.a.c | this.a.bk;
            this.a.ap = this.a.aT ^ this.a.ap;
        }
    }
