/*
 * Holds fixed int resource identifiers, grouped by resource kind into nested classes, plus
 * styleable arrays of attribute identifiers with position constants that index into them. Every
 * single-int field is a static final compile-time constant, so Java copies its value into each
 * class that reads it, and a changed value only reaches those classes once they are recompiled.
 * Every class here has a private constructor, so the classes only serve as namespaces for these
 * values.
 */
package app.resources.legacy;

/**
 * Resource IDs.
 */
public final class LegacyResourceIds {

    /**
     * Attributes.
     */
    public static final class LegacyAttr {
        /**
         * Same value as the fourth entry (index 3) of LegacyStyleable.a.
         */
        public static final int a = 2130968618;
        /**
         * Matches the sixth entry (index 5) of LegacyStyleable.o.
         */
        public static final int b = 2130968969;
        /**
         * c through h are consecutive, 2130968971 to 2130968976, and equal the first six entries
         * of LegacyStyleable.g, at indexes 0 to 5.
         */
        public static final int c = 2130968971;
        public static final int d = 2130968972;
        public static final int e = 2130968973;
        public static final int f = 2130968974;
        public static final int g = 2130968975;
        public static final int h = 2130968976;
        /**
         * i, j and k (2130968978 to 2130968980) equal entries 6 to 8 of LegacyStyleable.o.
         */
        public static final int i = 2130968978;
        public static final int j = 2130968979;
        public static final int k = 2130968980;
        /**
         * Equals the last entry of LegacyStyleable.o, at index 9.
         */
        public static final int l = 2130969560;

        private LegacyAttr() {
            // not called
        }
    }

    /**
     * Colors.
     */
    public static final class LegacyColor {
        /**
         * a and b are consecutive values, while c and d are two apart and sit away from the first
         * pair.
         */
        public static final int a = 2131099924;
        public static final int b = 2131099925;
        public static final int c = 2131099948;
        public static final int d = 2131099950;

        private LegacyColor() {
            // not called
        }
    }

    /**
     * Dimensions.
     */
    public static final class LegacyDimen {
        /**
         * a through g run consecutively from 2131165272 to 2131165278, and a second run starts at
         * h.
         */
        public static final int a = 2131165272;
        public static final int b = 2131165273;
        public static final int c = 2131165274;
        public static final int d = 2131165275;
        public static final int e = 2131165276;
        public static final int f = 2131165277;
        public static final int g = 2131165278;
        /**
         * h through v are fifteen consecutive values, 2131165570 to 2131165584.
         */
        public static final int h = 2131165570;
        public static final int i = 2131165571;
        public static final int j = 2131165572;
        public static final int k = 2131165573;
        public static final int l = 2131165574;
        public static final int m = 2131165575;
        public static final int n = 2131165576;
        public static final int o = 2131165577;
        public static final int p = 2131165578;
        public static final int q = 2131165579;
        public static final int r = 2131165580;
        public static final int s = 2131165581;
        public static final int t = 2131165582;
        public static final int u = 2131165583;
        public static final int v = 2131165584;

        private LegacyDimen() {
            // not called
        }
    }

    /**
     * Drawables.
     */
    public static final class LegacyDrawable {
        /**
         * All twelve values run consecutively, from 2131231136 for a up to 2131231147 for l.
         */
        public static final int a = 2131231136;
        public static final int b = 2131231137;
        public static final int c = 2131231138;
        public static final int d = 2131231139;
        public static final int e = 2131231140;
        public static final int f = 2131231141;
        public static final int g = 2131231142;
        public static final int h = 2131231143;
        public static final int i = 2131231144;
        public static final int j = 2131231145;
        public static final int k = 2131231146;
        public static final int l = 2131231147;

        private LegacyDrawable() {
            // not called
        }
    }

    /**
     * Identifiers.
     */
    public static final class LegacyId {
        /**
         * a through z and then A through G form one consecutive run of 33 values, 2131296276 to
         * 2131296308. From H onward the values jump with gaps, for example to 2131296317 for H.
         */
        public static final int a = 2131296276;
        public static final int b = 2131296277;
        public static final int c = 2131296278;
        public static final int d = 2131296279;
        public static final int e = 2131296280;
        public static final int f = 2131296281;
        public static final int g = 2131296282;
        public static final int h = 2131296283;
        public static final int i = 2131296284;
        public static final int j = 2131296285;
        public static final int k = 2131296286;
        public static final int l = 2131296287;
        public static final int m = 2131296288;
        public static final int n = 2131296289;
        public static final int o = 2131296290;
        public static final int p = 2131296291;
        public static final int q = 2131296292;
        public static final int r = 2131296293;
        public static final int s = 2131296294;
        public static final int t = 2131296295;
        public static final int u = 2131296296;
        public static final int v = 2131296297;
        public static final int w = 2131296298;
        public static final int x = 2131296299;
        public static final int y = 2131296300;
        public static final int z = 2131296301;
        public static final int A = 2131296302;
        public static final int B = 2131296303;
        public static final int C = 2131296304;
        public static final int D = 2131296305;
        public static final int E = 2131296306;
        public static final int F = 2131296307;
        public static final int G = 2131296308;
        public static final int H = 2131296317;
        public static final int I = 2131296319;
        public static final int J = 2131296322;
        public static final int K = 2131296330;
        public static final int L = 2131296331;
        public static final int M = 2131296344;
        public static final int N = 2131296357;
        public static final int O = 2131296415;
        public static final int P = 2131296456;
        public static final int Q = 2131296534;
        public static final int R = 2131296574;
        public static final int S = 2131296576;
        public static final int T = 2131296603;
        public static final int U = 2131296609;
        public static final int V = 2131296715;
        public static final int W = 2131296716;
        public static final int X = 2131296867;
        public static final int Y = 2131296868;
        public static final int Z = 2131296870;
        public static final int a0 = 2131296871;
        public static final int b0 = 2131296973;
        public static final int c0 = 2131296975;
        public static final int d0 = 2131297181;
        public static final int e0 = 2131297182;
        public static final int f0 = 2131297183;
        public static final int g0 = 2131297184;
        public static final int h0 = 2131297188;
        public static final int i0 = 2131297190;
        public static final int j0 = 2131297191;
        public static final int k0 = 2131297192;
        public static final int l0 = 2131297199;
        public static final int m0 = 2131297200;
        public static final int n0 = 2131297225;
        public static final int o0 = 2131297226;

        private LegacyId() {
            // not called
        }
    }

    /**
     * Integers.
     */
    public static final class LegacyInteger {
        public static final int a = 2131361813;

        private LegacyInteger() {
            // not called
        }
    }

    /**
     * Layouts.
     */
    public static final class LegacyLayout {
        public static final int a = 2131492957;
        /**
         * b and c are consecutive, as are d and e, and f and g.
         */
        public static final int b = 2131493107;
        public static final int c = 2131493108;
        public static final int d = 2131493115;
        public static final int e = 2131493116;
        public static final int f = 2131493120;
        public static final int g = 2131493121;

        private LegacyLayout() {
            // not called
        }
    }

    /**
     * String resources.
     */
    public static final class LegacyStringRes {
        public static final int a = 2131821196;

        private LegacyStringRes() {
            // not called
        }
    }

    /**
     * Styles.
     */
    public static final class LegacyStyle {
        /**
         * a and b are consecutive. c, d and e are spaced apart, and f and g form a second
         * consecutive pair.
         */
        public static final int a = 2131886459;
        public static final int b = 2131886460;
        public static final int c = 2131886462;
        public static final int d = 2131886465;
        public static final int e = 2131886467;
        public static final int f = 2131886701;
        public static final int g = 2131886702;

        private LegacyStyle() {
            // not called
        }
    }

    /**
     * Styleable attributes.
     */
    public static final class LegacyStyleable {
        /**
         * b through f hold 0 to 4, one value for each position of the five-entry array a below.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        /**
         * h through n hold 0 to 6, one for each of the seven positions in array g. For instance, h
         * is 0, the position of 2130968971, which is the same value as LegacyAttr.c.
         */
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        /**
         * p through y hold 0 to 9, covering the ten positions of array o. For example, w is 7, the
         * position where o holds 2130968979, the same value as LegacyAttr.j.
         */
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;
        /**
         * A through L hold 0 to 11, covering the twelve positions of array z.
         */
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int K = 10;
        public static final int L = 11;
        /**
         * N and O hold 0 and 1 for the two entries of array M.
         */
        public static final int N = 0;
        public static final int O = 1;

        /**
         * Entries are in ascending order, and the fourth equals LegacyAttr.a. Reordering,
         * inserting or removing entries would shift the positions that b through f record.
         */
        public static final int[] a = {
                16843173, 16843551, 16844359, 2130968618, 2130969087
        };
        /**
         * Seven ascending entries, whose positions must stay in step with h through n.
         */
        public static final int[] g = {
                2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977
        };
        /**
         * Ten ascending entries, the last five shared with LegacyAttr b, i, j, k and l.
         */
        public static final int[] o = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968969, 2130968978, 2130968979, 2130968980, 2130969560
        };
        /**
         * Twelve ascending entries, none of which matches a LegacyAttr field. Their positions are
         * recorded by A through L.
         */
        public static final int[] z = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        /**
         * Its first entry repeats the first entry of array a, and N and O give its two positions.
         */
        public static final int[] M = {
                16843173, 16844052
        };

        private LegacyStyleable() {
            // not called
        }
    }

    /**
     * Like each nested class, the outer class is never instantiated, and its members are reached
     * statically.
     */
    private LegacyResourceIds() {
        // not called
    }
}
