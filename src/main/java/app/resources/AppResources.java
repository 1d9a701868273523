/*
 * Holds fixed integer identifiers grouped by kind in nested classes that only hold constants and
 * cannot be instantiated. Most groups are plain lists of distinct values. StyleableRes ties into
 * AttrRes: its int arrays repeat some AttrRes values literally, and its index constants point into
 * those arrays by position. A lookup takes an array, then an index constant, then the value at
 * that slot, so an array's order and its index constants must change together.
 */
package app.resources;

/**
 * Generated resource identifiers.
 */
public final class AppResources {

    /**
     * The private constructor, repeated in every nested class, leaves the constants as the only
     * way to use these types.
     */
    private AppResources() {
    }

    /**
     * Several of these values appear again as literal copies inside StyleableRes arrays: ATTR_O
     * and ATTR_P make up STYLEABLE_LC_A; ATTR_A and ATTR_M end STYLEABLE_LC_D; ATTR_C through
     * ATTR_I fill STYLEABLE_LC_J in order; ATTR_B, ATTR_J, ATTR_K, ATTR_L and ATTR_Q close
     * STYLEABLE_LC_R. Changing a value here without editing those arrays breaks the match.
     */
    public static final class AttrRes {

        private AttrRes() {
        }

        public static final int ATTR_A = 2130968618;

        public static final int ATTR_B = 2130968969;

        public static final int ATTR_C = 2130968971;

        public static final int ATTR_D = 2130968972;

        public static final int ATTR_E = 2130968973;

        public static final int ATTR_F = 2130968974;

        public static final int ATTR_G = 2130968975;

        public static final int ATTR_H = 2130968976;

        public static final int ATTR_I = 2130968977;

        public static final int ATTR_J = 2130968978;

        public static final int ATTR_K = 2130968979;

        public static final int ATTR_L = 2130968980;

        public static final int ATTR_M = 2130969087;

        public static final int ATTR_N = 2130969276;

        public static final int ATTR_O = 2130969333;

        public static final int ATTR_P = 2130969377;

        public static final int ATTR_Q = 2130969560;

    }

    /**
     * No value in this group appears in StyleableRes; BOOL_A and BOOL_B are consecutive, as are
     * BOOL_C and BOOL_D.
     */
    public static final class BoolRes {

        private BoolRes() {
        }

        public static final int BOOL_A = 2131099675;

        public static final int BOOL_B = 2131099676;

        public static final int BOOL_C = 2131099924;

        public static final int BOOL_D = 2131099925;

    }

    /**
     * Two consecutive runs: DIMEN_A through DIMEN_G, then DIMEN_H through DIMEN_V, fifteen values
     * with no gaps.
     */
    public static final class DimenRes {

        private DimenRes() {
        }

        public static final int DIMEN_A = 2131165272;

        public static final int DIMEN_B = 2131165273;

        public static final int DIMEN_C = 2131165274;

        public static final int DIMEN_D = 2131165275;

        public static final int DIMEN_E = 2131165276;

        public static final int DIMEN_F = 2131165277;

        public static final int DIMEN_G = 2131165278;

        public static final int DIMEN_H = 2131165570;

        public static final int DIMEN_I = 2131165571;

        public static final int DIMEN_J = 2131165572;

        public static final int DIMEN_K = 2131165573;

        public static final int DIMEN_L = 2131165574;

        public static final int DIMEN_M = 2131165575;

        public static final int DIMEN_N = 2131165576;

        public static final int DIMEN_O = 2131165577;

        public static final int DIMEN_P = 2131165578;

        public static final int DIMEN_Q = 2131165579;

        public static final int DIMEN_R = 2131165580;

        public static final int DIMEN_S = 2131165581;

        public static final int DIMEN_T = 2131165582;

        public static final int DIMEN_U = 2131165583;

        public static final int DIMEN_V = 2131165584;
    }

    /**
     * DRAWABLE_A through DRAWABLE_L are twelve consecutive values, so each letter adds exactly
     * one.
     */
    public static final class DrawableRes {
        private DrawableRes() {
        }

        public static final int DRAWABLE_A = 2131231136;

        public static final int DRAWABLE_B = 2131231137;

        public static final int DRAWABLE_C = 2131231138;

        public static final int DRAWABLE_D = 2131231139;

        public static final int DRAWABLE_E = 2131231140;

        public static final int DRAWABLE_F = 2131231141;

        public static final int DRAWABLE_G = 2131231142;

        public static final int DRAWABLE_H = 2131231143;
        public static final int DRAWABLE_I = 2131231144;

        public static final int DRAWABLE_J = 2131231145;

        public static final int DRAWABLE_K = 2131231146;

        public static final int DRAWABLE_L = 2131231147;
    }

    /**
     * Each value in this group must stay distinct from every other ID constant; ID_A through ID_G
     * form a consecutive run that continues directly from ID_LC_Z.
     */
    public static final class IdRes {

        private IdRes() {
        }

        public static final int ID_A = 2131296302;

        public static final int ID_B = 2131296303;

        public static final int ID_C = 2131296304;

        public static final int ID_D = 2131296305;

        public static final int ID_E = 2131296306;

        public static final int ID_F = 2131296307;

        public static final int ID_G = 2131296308;

        public static final int ID_H = 2131296317;

        public static final int ID_I = 2131296319;

        public static final int ID_J = 2131296322;

        public static final int ID_K = 2131296330;

        public static final int ID_L = 2131296331;

        public static final int ID_M = 2131296344;

        public static final int ID_N = 2131296357;

        public static final int ID_O = 2131296415;

        public static final int ID_P = 2131296456;

        public static final int ID_Q = 2131296534;

        public static final int ID_R = 2131296574;

        public static final int ID_S = 2131296576;

        public static final int ID_T = 2131296603;

        public static final int ID_U = 2131296609;

        public static final int ID_V = 2131296715;

        public static final int ID_W = 2131296716;

        public static final int ID_X = 2131296867;

        public static final int ID_Y = 2131296868;

        public static final int ID_Z = 2131296870;

        /**
         * ID_LC_A through ID_LC_Z run consecutively upward to ID_LC_Z, one below ID_A. The entries
         * ending in 0 rise in letter order but with gaps, starting right after ID_Z.
         */
        public static final int ID_LC_A = 2131296276;

        public static final int ID_LC_A0 = 2131296871;

        public static final int ID_LC_B = 2131296277;

        public static final int ID_LC_B0 = 2131296973;

        public static final int ID_LC_C = 2131296278;

        public static final int ID_LC_C0 = 2131296975;

        public static final int ID_LC_D = 2131296279;

        public static final int ID_LC_D0 = 2131297181;

        public static final int ID_LC_E = 2131296280;

        public static final int ID_LC_E0 = 2131297182;

        public static final int ID_LC_F = 2131296281;

        public static final int ID_LC_F0 = 2131297183;

        public static final int ID_LC_G = 2131296282;

        public static final int ID_LC_G0 = 2131297184;

        public static final int ID_LC_H = 2131296283;

        public static final int ID_LC_H0 = 2131297185;

        public static final int ID_LC_I = 2131296284;

        public static final int ID_LC_I0 = 2131297186;

        public static final int ID_LC_J = 2131296285;

        public static final int ID_LC_J0 = 2131297187;

        public static final int ID_LC_K = 2131296286;

        public static final int ID_LC_K0 = 2131297188;

        public static final int ID_LC_L = 2131296287;

        public static final int ID_LC_L0 = 2131297189;

        public static final int ID_LC_M = 2131296288;

        public static final int ID_LC_M0 = 2131297190;

        public static final int ID_LC_N = 2131296289;

        public static final int ID_LC_N0 = 2131297191;

        public static final int ID_LC_O = 2131296290;

        public static final int ID_LC_O0 = 2131297192;

        public static final int ID_LC_P = 2131296291;

        public static final int ID_LC_P0 = 2131297193;

        public static final int ID_LC_Q = 2131296292;

        public static final int ID_LC_Q0 = 2131297199;

        public static final int ID_LC_R = 2131296293;

        public static final int ID_LC_R0 = 2131297200;

        public static final int ID_LC_S = 2131296294;

        public static final int ID_LC_S0 = 2131297225;

        public static final int ID_LC_T = 2131296295;

        public static final int ID_LC_T0 = 2131297226;

        public static final int ID_LC_U = 2131296296;

        public static final int ID_LC_V = 2131296297;

        public static final int ID_LC_W = 2131296298;

        public static final int ID_LC_X = 2131296299;

        public static final int ID_LC_Y = 2131296300;

        public static final int ID_LC_Z = 2131296301;

    }

    public static final class AnimRes {

        private AnimRes() {
        }

        public static final int ANIM_A = 2131361813;
    }

    /**
     * LAYOUT_B and LAYOUT_C, LAYOUT_D and LAYOUT_E, and LAYOUT_F and LAYOUT_G are consecutive
     * pairs.
     */
    public static final class LayoutRes {

        private LayoutRes() {
        }

        public static final int LAYOUT_A = 2131492957;

        public static final int LAYOUT_B = 2131493107;

        public static final int LAYOUT_C = 2131493108;

        public static final int LAYOUT_D = 2131493115;

        public static final int LAYOUT_E = 2131493116;

        public static final int LAYOUT_F = 2131493120;

        public static final int LAYOUT_G = 2131493121;
    }

    public static final class StringRes {

        private StringRes() {
        }

        public static final int STRING_A = 2131821196;
    }

    /**
     * STYLE_A and STYLE_B are consecutive, as are STYLE_F and STYLE_G; the others stand alone.
     */
    public static final class StyleRes {

        private StyleRes() {
        }

        public static final int STYLE_A = 2131886459;

        public static final int STYLE_B = 2131886460;

        public static final int STYLE_C = 2131886462;

        public static final int STYLE_D = 2131886465;

        public static final int STYLE_E = 2131886467;

        public static final int STYLE_F = 2131886701;

        public static final int STYLE_G = 2131886702;

    }

    /**
     * Styleable attribute arrays and the indices into them.
     **/
    public static final class StyleableRes {

        private StyleableRes() {
        }

        public static final int STYLEABLE_A = 8;

        public static final int STYLEABLE_B = 9;
        /**
         * Every array in this class is in ascending numeric order. The index constants that follow
         * an array count from 0 and address its slots: STYLEABLE_D through STYLEABLE_O are 0 to
         * 11, covering all twelve entries here.
         */
        public static final int STYLEABLE_C[] = new int[]{16843165, 16843166, 16843169, 16843170, 16843171,
                16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * STYLEABLE_D = 0 selects the first entry, 16843165, and STYLEABLE_O = 11 selects the
         * last, 16844051.
         */
        public static final int STYLEABLE_D = 0;

        public static final int STYLEABLE_E = 1;

        public static final int STYLEABLE_F = 2;

        public static final int STYLEABLE_G = 3;

        public static final int STYLEABLE_H = 4;
        public static final int STYLEABLE_I = 5;

        public static final int STYLEABLE_J = 6;

        public static final int STYLEABLE_K = 7;

        public static final int STYLEABLE_L = 8;

        public static final int STYLEABLE_M = 9;

        public static final int STYLEABLE_N = 10;

        public static final int STYLEABLE_O = 11;

        /**
         * STYLEABLE_Q = 0 and STYLEABLE_R = 1 cover both entries of this two-element array.
         */
        public static final int STYLEABLE_P[] = new int[]{16843173, 16844052};

        public static final int STYLEABLE_Q = 0;

        public static final int STYLEABLE_R = 1;
        /**
         * This array holds ATTR_O and ATTR_P in that order, so STYLEABLE_LC_B picks ATTR_O and
         * STYLEABLE_LC_C picks ATTR_P.
         */
        public static final int STYLEABLE_LC_A[] = new int[]{2130969333, 2130969377};
        public static final int STYLEABLE_LC_B = 0;

        public static final int STYLEABLE_LC_C = 1;
        /**
         * Three values not found in AttrRes come first, then ATTR_A and ATTR_M. The indices
         * STYLEABLE_LC_E through STYLEABLE_LC_I are 0 to 4, so STYLEABLE_LC_H = 3 reaches ATTR_A.
         */
        public static final int STYLEABLE_LC_D[] = new int[]{16843173, 16843551, 16844359, 2130968618, 2130969087};
        public static final int STYLEABLE_LC_E = 0;

        public static final int STYLEABLE_LC_F = 1;

        public static final int STYLEABLE_LC_G = 2;

        public static final int STYLEABLE_LC_H = 3;

        public static final int STYLEABLE_LC_I = 4;
        /**
         * This array equals ATTR_C through ATTR_I in order, and STYLEABLE_LC_K through
         * STYLEABLE_LC_Q index 0 to 6. For example, STYLEABLE_LC_M = 2 yields 2130968973, which is
         * ATTR_E.
         */
        public static final int STYLEABLE_LC_J[] = new int[]{2130968971, 2130968972, 2130968973, 2130968974,
                2130968975, 2130968976, 2130968977};
        public static final int STYLEABLE_LC_K = 0;

        public static final int STYLEABLE_LC_L = 1;

        public static final int STYLEABLE_LC_M = 2;

        public static final int STYLEABLE_LC_N = 3;

        public static final int STYLEABLE_LC_O = 4;

        public static final int STYLEABLE_LC_P = 5;

        public static final int STYLEABLE_LC_Q = 6;
        /**
         * Ten entries: five values not found in AttrRes, then ATTR_B, ATTR_J, ATTR_K, ATTR_L and
         * ATTR_Q, keeping ascending order.
         */
        public static final int STYLEABLE_LC_R[] = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
                2130968969, 2130968978, 2130968979, 2130968980, 2130969560};
        /**
         * STYLEABLE_LC_S through STYLEABLE_LC_Z address slots 0 to 7; for instance STYLEABLE_LC_X
         * = 5 gives ATTR_B and STYLEABLE_LC_Z = 7 gives ATTR_K.
         */
        public static final int STYLEABLE_LC_S = 0;

        public static final int STYLEABLE_LC_T = 1;

        public static final int STYLEABLE_LC_U = 2;

        public static final int STYLEABLE_LC_V = 3;

        public static final int STYLEABLE_LC_W = 4;

        public static final int STYLEABLE_LC_X = 5;

        public static final int STYLEABLE_LC_Y = 6;

        public static final int STYLEABLE_LC_Z = 7;
    }
}
