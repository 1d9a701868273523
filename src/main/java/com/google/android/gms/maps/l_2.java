/*
 * Holds static int constants in three nested holder classes, none of which can be instantiated.
 * Class c_2 pairs an array with index constants. c_2.a lists the 26 values of a_2 in the same
 * order, and each index constant uses the letter after its matching a_2 field. For example, c_2.c
 * is 1, and c_2.a[1] is 2130968640, which equals a_2.b.
 */
package com.google.android.gms.maps;

public final class l_2 {

    /**
     * Twenty-six constants in ascending order; the same values, in the same order, make up c_2.a.
     */
    public static final class a_2 {
        public static final int a = 2130968621;
        public static final int b = 2130968640;
        public static final int c = 2130968705;
        public static final int d = 2130968706;
        public static final int e = 2130968707;
        public static final int f = 2130968708;
        public static final int g = 2130968709;
        public static final int h = 2130968710;
        public static final int i = 2130968711;
        public static final int j = 2130969092;
        public static final int k = 2130969093;
        public static final int l = 2130969094;
        public static final int m = 2130969095;
        public static final int n = 2130969184;
        public static final int o = 2130969201;
        public static final int p = 2130969202;
        public static final int q = 2130969561;
        public static final int r = 2130969562;
        public static final int s = 2130969563;
        public static final int t = 2130969564;
        public static final int u = 2130969565;
        public static final int v = 2130969566;
        public static final int w = 2130969567;
        public static final int x = 2130969568;
        public static final int y = 2130969575;
        public static final int z = 2130969600;

        private a_2() {
        }
    }

    /**
     * Five standalone constants with no matching array.
     */
    public static final class b_2 {
        public static final int a = 2131296570;
        public static final int b = 2131296866;
        public static final int c = 2131296867;
        public static final int d = 2131297078;
        public static final int e = 2131297194;

        private b_2() {
        }
    }

    /**
     * Index constants b through z and then A run from 0 to 25, each naming a position in the array
     * a.
     */
    public static final class c_2 {
        public static final int A;
        public static final int b;
        /**
         * Fields with an initializer, such as c and p, are compile-time constants that other
         * classes inline. Those assigned in the static block are not, though all the values follow
         * the same sequence.
         */
        public static final int c = 1;
        public static final int d;
        public static final int e;
        public static final int f;
        public static final int g;
        public static final int h;
        public static final int i;
        public static final int j;
        public static final int k;
        public static final int l;
        public static final int m;
        public static final int n;
        public static final int o;
        public static final int p = 14;
        public static final int q;
        public static final int r;
        public static final int s;
        public static final int t;
        public static final int u;
        public static final int v;
        public static final int w;
        public static final int x;
        public static final int y;
        public static final int z;
        public static final int[] a;

        static {
            A = 25;
            b = 0;
            d = 2;
            e = 3;
            f = 4;
            g = 5;
            h = 6;
            i = 7;
            j = 8;
            k = 9;
            l = 10;
            m = 11;
            n = 12;
            o = 13;
            q = 15;
            r = 16;
            s = 17;
            t = 18;
            u = 19;
            v = 20;
            w = 21;
            x = 22;
            y = 23;
            z = 24;
            // The order here must match the index constants above; inserting or reordering an
            // entry would shift every lookup after it.
            a = new int[]{2130968621, 2130968640, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709,
                    2130968710, 2130968711, 2130969092, 2130969093, 2130969094, 2130969095, 2130969184, 2130969201,
                    2130969202, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567,
                    2130969568, 2130969575, 2130969600};
        }

        private c_2() {
        }
    }

    /**
     * The private constructor keeps the holder from being created.
     */
    private l_2() {
    }
}
