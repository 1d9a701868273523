/*
 * Holds fixed integer identifiers, grouped by kind into nested holder classes that are never
 * instantiated, for other code to use as plain ints. Every field is public static final, so the
 * plain int fields are inlined into the code that reads them, and that code must be recompiled
 * when a value changes. StyleableIds is the one group that is more than a list: its int arrays
 * list identifiers, and separate index constants name positions in those arrays. Several array
 * entries equal values in AttrIds, which ties the two groups together.
 */
package app.res2;

/**
 * Final with a private constructor, so the class serves only as a namespace for the nested groups.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * Each nested group repeats the outer pattern: final, a private constructor and only static
     * constants, so no group can be created with new outside its own class.
     */
    public static final class LayoutIds {
        public static final int layoutA = 2131492957;
        public static final int layoutB = 2131493107;
        public static final int layoutC = 2131493108;
        public static final int layoutD = 2131493115;
        public static final int layoutE = 2131493116;
        public static final int layoutF = 2131493120;
        public static final int layoutG = 2131493121;

        private LayoutIds() {
        }
    }

    /**
     * dimenA to dimenG are seven consecutive values, and dimenH to dimenV are fifteen more
     * consecutive values; the two runs are not adjacent to each other.
     */
    public static final class DimenIds {
        public static final int dimenA = 2131165272;
        public static final int dimenB = 2131165273;
        public static final int dimenC = 2131165274;
        public static final int dimenD = 2131165275;
        public static final int dimenE = 2131165276;
        public static final int dimenF = 2131165277;
        public static final int dimenG = 2131165278;
        public static final int dimenH = 2131165570;
        public static final int dimenI = 2131165571;
        public static final int dimenJ = 2131165572;
        public static final int dimenK = 2131165573;
        public static final int dimenL = 2131165574;
        public static final int dimenM = 2131165575;
        public static final int dimenN = 2131165576;
        public static final int dimenO = 2131165577;
        public static final int dimenP = 2131165578;
        public static final int dimenQ = 2131165579;
        public static final int dimenR = 2131165580;
        public static final int dimenS = 2131165581;
        public static final int dimenT = 2131165582;
        public static final int dimenU = 2131165583;
        public static final int dimenV = 2131165584;

        private DimenIds() {
        }
    }

    /**
     * drawableA to drawableL are twelve consecutive values.
     */
    public static final class DrawableIds {
        public static final int drawableA = 2131231136;
        public static final int drawableB = 2131231137;
        public static final int drawableC = 2131231138;
        public static final int drawableD = 2131231139;
        public static final int drawableE = 2131231140;
        public static final int drawableF = 2131231141;
        public static final int drawableG = 2131231142;
        public static final int drawableH = 2131231143;
        public static final int drawableI = 2131231144;
        public static final int drawableJ = 2131231145;
        public static final int drawableK = 2131231146;
        public static final int drawableL = 2131231147;

        private DrawableIds() {
        }
    }

    public static final class ColorIds {
        public static final int colorA = 2131099924;
        public static final int colorB = 2131099925;
        public static final int colorC = 2131099948;
        public static final int colorD = 2131099950;

        private ColorIds() {
        }
    }

    /**
     * Several of these values also appear as entries in the StyleableIds arrays. Changing one here
     * without changing the matching array entry leaves the two out of step.
     */
    public static final class AttrIds {
        /**
         * Same value as the fourth entry of StyleableIds.attrsA.
         */
        public static final int attrA = 2130968618;
        /**
         * attrB, attrI, attrJ, attrK and attrL equal the last five entries of StyleableIds.attrsO,
         * in that order.
         */
        public static final int attrB = 2130968969;
        /**
         * attrC to attrH equal the first six entries of StyleableIds.attrsG, in the same order.
         */
        public static final int attrC = 2130968971;
        public static final int attrD = 2130968972;
        public static final int attrE = 2130968973;
        public static final int attrF = 2130968974;
        public static final int attrG = 2130968975;
        public static final int attrH = 2130968976;
        public static final int attrI = 2130968978;
        public static final int attrJ = 2130968979;
        public static final int attrK = 2130968980;
        public static final int attrL = 2130969560;

        private AttrIds() {
        }
    }

    /**
     * IntegerIds, StringIds and AnimIds hold one constant each but keep the same non-instantiable
     * holder form as the larger groups.
     */
    public static final class IntegerIds {
        public static final int integerA = 2131361813;

        private IntegerIds() {
        }
    }

    public static final class StyleIds {
        public static final int styleA = 2131886459;
        public static final int styleB = 2131886460;
        public static final int styleC = 2131886462;
        public static final int styleD = 2131886465;
        public static final int styleE = 2131886467;
        public static final int styleF = 2131886701;
        public static final int styleG = 2131886702;

        private StyleIds() {
        }
    }

    public static final class StringIds {
        public static final int stringA = 2131821196;

        private StringIds() {
        }
    }

    public static final class AnimIds {
        public static final int animId = 2130772014;

        private AnimIds() {
        }
    }

    public static final class ViewIds {
        public static final int idCapA = 2131296302;
        public static final int idCapB = 2131296303;
        public static final int idCapC = 2131296304;
        public static final int idCapD = 2131296305;
        public static final int idCapE = 2131296306;
        public static final int idCapF = 2131296307;
        public static final int idCapG = 2131296308;
        public static final int idCapH = 2131296317;
        public static final int idCapI = 2131296319;
        public static final int idCapJ = 2131296322;
        public static final int idCapK = 2131296330;
        public static final int idCapL = 2131296331;
        public static final int idCapM = 2131296344;
        public static final int idCapN = 2131296357;
        public static final int idCapO = 2131296415;
        public static final int idCapP = 2131296456;
        public static final int idCapQ = 2131296534;
        public static final int idCapR = 2131296538;
        public static final int idCapS = 2131296574;
        public static final int idCapT = 2131296576;
        public static final int idCapU = 2131296603;
        public static final int idCapV = 2131296609;
        public static final int idCapW = 2131296715;
        public static final int idCapX = 2131296716;
        public static final int idCapY = 2131296867;
        public static final int idCapZ = 2131296868;
        /**
         * idLowA to idLowZ are 26 consecutive values, and idCapA to idCapG continue that run right
         * after idLowZ, so in numeric order the lower-case names come first.
         */
        public static final int idLowA = 2131296276;
        public static final int idLowB = 2131296277;
        public static final int idLowC = 2131296278;
        public static final int idLowD = 2131296279;
        public static final int idLowE = 2131296280;
        public static final int idLowF = 2131296281;
        public static final int idLowG = 2131296282;
        public static final int idLowH = 2131296283;
        public static final int idLowI = 2131296284;
        public static final int idLowJ = 2131296285;
        public static final int idLowK = 2131296286;
        public static final int idLowL = 2131296287;
        public static final int idLowM = 2131296288;
        public static final int idLowN = 2131296289;
        public static final int idLowO = 2131296290;
        public static final int idLowP = 2131296291;
        public static final int idLowQ = 2131296292;
        public static final int idLowR = 2131296293;
        public static final int idLowS = 2131296294;
        public static final int idLowT = 2131296295;
        public static final int idLowU = 2131296296;
        public static final int idLowV = 2131296297;
        public static final int idLowW = 2131296298;
        public static final int idLowX = 2131296299;
        public static final int idLowY = 2131296300;
        public static final int idLowZ = 2131296301;
        /**
         * The suffix-0 names carry the lettering on past idLowZ, and each of their values is above
         * every other value in ViewIds.
         */
        public static final int idLowA0 = 2131296870;
        public static final int idLowB0 = 2131296871;
        public static final int idLowC0 = 2131296973;
        public static final int idLowD0 = 2131296975;
        public static final int idLowE0 = 2131297181;
        public static final int idLowF0 = 2131297182;
        public static final int idLowG0 = 2131297183;
        public static final int idLowH0 = 2131297184;
        public static final int idLowI0 = 2131297188;
        public static final int idLowJ0 = 2131297190;
        public static final int idLowK0 = 2131297191;
        public static final int idLowL0 = 2131297192;
        public static final int idLowM0 = 2131297199;
        public static final int idLowN0 = 2131297200;
        public static final int idLowO0 = 2131297225;
        public static final int idLowP0 = 2131297226;
        public static final int idLowQ0 = 2131297404;

        private ViewIds() {
        }
    }

    /**
     * Pairs int arrays with index constants. Each index is a position, counted from 0, into an
     * array, so an index must stay below that array's length. The values inside each array are in
     * ascending order. Inserting or removing an entry shifts the position of every later entry,
     * and the indexes that name those entries must move with it.
     */
    public static final class StyleableIds {
        /**
         * Five entries, so the valid indexes are 0 to 4, the range covered by styleableB to
         * styleableF.
         */
        public static final int[] attrsA = {16843173, 16843551, 16844359, 2130968618, 2130969087};
        /**
         * Two entries. styleableCapE/CapF and styleableCapU/CapV each cover 0 and 1, which fits
         * this array and attrsCapT alike.
         */
        public static final int[] attrsCapD = {16842755, 16842961};
        public static final int styleableB = 0;
        public static final int styleableC = 1;
        public static final int styleableD = 2;
        public static final int styleableE = 3;
        public static final int styleableF = 4;
        /**
         * Seven entries, indexed 0 to 6 by styleableH to styleableN. The seventh value has no
         * matching field in AttrIds.
         */
        public static final int[] attrsG = {2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
        public static final int styleableH = 0;
        public static final int styleableI = 1;
        public static final int styleableJ = 2;
        public static final int styleableK = 3;
        public static final int styleableL = 4;
        public static final int styleableM = 5;
        public static final int styleableN = 6;
        /**
         * Ten entries, indexed 0 to 9 by styleableP to styleableY. For example, styleableW is 7,
         * which selects 2130968979, the same value as AttrIds.attrJ.
         */
        public static final int[] attrsO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968969, 2130968978, 2130968979, 2130968980, 2130969560};
        public static final int styleableP = 0;
        public static final int styleableQ = 1;
        public static final int styleableR = 2;
        public static final int styleableS = 3;
        public static final int styleableT = 4;
        public static final int styleableU = 5;
        public static final int styleableV = 6;
        public static final int styleableW = 7;
        public static final int styleableX = 8;
        public static final int styleableY = 9;
        public static final int styleableCapE = 0;
        public static final int styleableCapF = 1;
        /**
         * Twelve entries, the longest array here, indexed 0 to 11 by styleableCapH to
         * styleableCapS.
         */
        public static final int[] attrsCapG = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] attrsCapT = {16843173, 16844052};
        public static final int styleableCapH = 0;
        public static final int styleableCapI = 1;
        public static final int styleableCapJ = 2;
        public static final int styleableCapK = 3;
        public static final int styleableCapL = 4;
        public static final int styleableCapM = 5;
        public static final int styleableCapN = 6;
        public static final int styleableCapO = 7;
        public static final int styleableCapP = 8;
        public static final int styleableCapQ = 9;
        public static final int styleableCapR = 10;
        public static final int styleableCapS = 11;
        /**
         * Three entries, so styleableCapA to styleableCapC (0 to 2) are its full index range.
         */
        public static final int[] attrsZ = {16842755, 16842960, 16842961};
        public static final int styleableCapA = 0;
        public static final int styleableCapB = 1;
        public static final int styleableCapC = 2;
        public static final int styleableCapU = 0;
        public static final int styleableCapV = 1;

        private StyleableIds() {
        }
    }
}
