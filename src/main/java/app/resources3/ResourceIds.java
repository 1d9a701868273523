/*
 * Holds integer IDs grouped into nested holder classes by kind, plus Styleable, which pairs int
 * arrays of IDs with separate int index constants. Every class here holds only static constants
 * and has a private constructor, so nothing is instantiated and no state is set up at run time.
 * Within each ID holder all values share the same upper 16 bits, and that prefix differs between
 * holders, so an ID from one holder never equals an ID from another. Several Styleable arrays
 * reuse AttrIds values, so changing an AttrIds value without the matching array entry breaks that
 * match.
 */
package app.resources3;

/**
 * The int fields below are compile-time constants, so Java copies their values into any class that
 * reads them when it is compiled; an edited value reaches those classes only after they are
 * recompiled. The int[] fields are not constants in that sense and are read at run time.
 */
public final class ResourceIds {
    /**
     * Private and empty so the holder cannot be instantiated; each nested class repeats the same
     * pattern.
     */
    private ResourceIds() {
    }

    /**
     * Each value starts with 0x7f04, and values increase with the number in the name, from attr1
     * at 0x7f04002a to attr22 at 0x7f0403d8.
     */
    public static final class AttrIds {
        /**
         * Also stored as styleableGroup1[3], so a change here must be matched in that array.
         */
        public static final int attr1 = 0x7f04002a;

        /**
         * attr2 to attr6 are consecutive values and appear in the same order as styleableGroup6
         * entries 3 to 7.
         */
        public static final int attr2 = 0x7f04016f;

        public static final int attr3 = 0x7f040170;

        public static final int attr4 = 0x7f040171;

        public static final int attr5 = 0x7f040172;

        public static final int attr6 = 0x7f040173;

        /**
         * Also stored as styleableGroup3[5].
         */
        public static final int attr7 = 0x7f040189;

        /**
         * attr8 through attr13 run without gaps from 0x7f04018b to 0x7f040190 and fill
         * styleableGroup2 entries 0 to 5; that array's entry 6, 0x7f040191, falls in the gap
         * before attr14 and has no constant here.
         */
        public static final int attr8 = 0x7f04018b;

        public static final int attr9 = 0x7f04018c;

        public static final int attr10 = 0x7f04018d;

        public static final int attr11 = 0x7f04018e;

        public static final int attr12 = 0x7f04018f;

        public static final int attr13 = 0x7f040190;

        /**
         * attr14 to attr16 are styleableGroup3 entries 6 to 8.
         */
        public static final int attr14 = 0x7f040192;

        public static final int attr15 = 0x7f040193;

        public static final int attr16 = 0x7f040194;

        /**
         * attr17, attr19, attr20 and attr21 are styleableGroup6 entries 8 to 11, while attr18
         * between them appears in no Styleable array.
         */
        public static final int attr17 = 0x7f04020b;

        public static final int attr18 = 0x7f0402ff;

        public static final int attr19 = 0x7f040304;

        public static final int attr20 = 0x7f040336;

        public static final int attr21 = 0x7f04033c;

        /**
         * The last entry of styleableGroup3, at index 9.
         */
        public static final int attr22 = 0x7f0403d8;

        private AttrIds() {
        }
    }

    /**
     * All four values share the 0x7f06 prefix; bool1 and bool2 are adjacent, while bool3 and bool4
     * are two apart.
     */
    public static final class BoolIds {
        public static final int bool1 = 0x7f060114;

        public static final int bool2 = 0x7f060115;

        public static final int bool3 = 0x7f06012c;

        public static final int bool4 = 0x7f06012e;

        private BoolIds() {
        }
    }

    /**
     * The 28 values start with 0x7f07 and form four runs of consecutive values: dimen1 to dimen7,
     * dimen8 to dimen10, dimen11 to dimen13 and dimen14 to dimen28.
     */
    public static final class DimenIds {
        public static final int dimen1 = 0x7f070058;

        public static final int dimen2 = 0x7f070059;

        public static final int dimen3 = 0x7f07005a;

        public static final int dimen4 = 0x7f07005b;

        public static final int dimen5 = 0x7f07005c;

        public static final int dimen6 = 0x7f07005d;

        public static final int dimen7 = 0x7f07005e;

        public static final int dimen8 = 0x7f070097;

        public static final int dimen9 = 0x7f070098;

        public static final int dimen10 = 0x7f070099;

        public static final int dimen11 = 0x7f0700a1;

        public static final int dimen12 = 0x7f0700a2;

        public static final int dimen13 = 0x7f0700a3;

        public static final int dimen14 = 0x7f070182;

        public static final int dimen15 = 0x7f070183;

        public static final int dimen16 = 0x7f070184;

        public static final int dimen17 = 0x7f070185;

        public static final int dimen18 = 0x7f070186;

        public static final int dimen19 = 0x7f070187;

        public static final int dimen20 = 0x7f070188;

        public static final int dimen21 = 0x7f070189;

        public static final int dimen22 = 0x7f07018a;

        public static final int dimen23 = 0x7f07018b;

        public static final int dimen24 = 0x7f07018c;

        public static final int dimen25 = 0x7f07018d;

        public static final int dimen26 = 0x7f07018e;

        public static final int dimen27 = 0x7f07018f;

        public static final int dimen28 = 0x7f070190;

        private DimenIds() {
        }
    }

    /**
     * Twelve consecutive values from 0x7f0801a0 to 0x7f0801ab, so drawableN equals 0x7f08019f + N;
     * for drawable5 that gives 0x7f0801a4.
     */
    public static final class DrawableIds {
        public static final int drawable1 = 0x7f0801a0;

        public static final int drawable2 = 0x7f0801a1;

        public static final int drawable3 = 0x7f0801a2;

        public static final int drawable4 = 0x7f0801a3;

        public static final int drawable5 = 0x7f0801a4;

        public static final int drawable6 = 0x7f0801a5;

        public static final int drawable7 = 0x7f0801a6;

        public static final int drawable8 = 0x7f0801a7;

        public static final int drawable9 = 0x7f0801a8;

        public static final int drawable10 = 0x7f0801a9;

        public static final int drawable11 = 0x7f0801aa;

        public static final int drawable12 = 0x7f0801ab;

        private DrawableIds() {
        }
    }

    /**
     * Declaration order does not follow value order: viewU1 to viewU26 come first although their
     * values lie above view1 to view26, and view27 to view42 are interleaved with view1 to view16.
     * Sorted by value, view1 to view26 run from 0x7f090014 to 0x7f09002d, viewU1 continues at
     * 0x7f09002e, and view27 to view42 follow viewU26, so no two of the 68 fields share a value.
     */
    public static final class ViewIds {
        public static final int viewU1 = 0x7f09002e;

        public static final int viewU2 = 0x7f09002f;

        public static final int viewU3 = 0x7f090030;

        public static final int viewU4 = 0x7f090031;

        public static final int viewU5 = 0x7f090032;

        public static final int viewU6 = 0x7f090033;

        public static final int viewU7 = 0x7f090034;

        public static final int viewU8 = 0x7f09003d;

        public static final int viewU9 = 0x7f09003f;

        public static final int viewU10 = 0x7f090042;

        public static final int viewU11 = 0x7f09004a;

        public static final int viewU12 = 0x7f09004b;

        public static final int viewU13 = 0x7f090058;

        public static final int viewU14 = 0x7f090065;

        public static final int viewU15 = 0x7f09009f;

        public static final int viewU16 = 0x7f0900c8;

        public static final int viewU17 = 0x7f090116;

        public static final int viewU18 = 0x7f09013e;

        public static final int viewU19 = 0x7f090140;

        public static final int viewU20 = 0x7f09015b;

        public static final int viewU21 = 0x7f090161;

        public static final int viewU22 = 0x7f090164;

        public static final int viewU23 = 0x7f0901cb;

        public static final int viewU24 = 0x7f0901cc;

        public static final int viewU25 = 0x7f090263;

        public static final int viewU26 = 0x7f090264;

        /**
         * The smallest value in this class; viewN for N from 1 to 26 equals 0x7f090013 + N, so
         * view26 is 0x7f09002d.
         */
        public static final int view1 = 0x7f090014;

        /**
         * view27 onward sit among view1 to view16 in the source, but their values climb upward
         * from 0x7f090266, past viewU26.
         */
        public static final int view27 = 0x7f090266;

        public static final int view2 = 0x7f090015;

        public static final int view28 = 0x7f090267;

        public static final int view3 = 0x7f090016;

        public static final int view29 = 0x7f0902cd;

        public static final int view4 = 0x7f090017;

        public static final int view30 = 0x7f0902cf;

        public static final int view5 = 0x7f090018;

        public static final int view31 = 0x7f09039d;

        public static final int view6 = 0x7f090019;

        public static final int view32 = 0x7f09039e;

        public static final int view7 = 0x7f09001a;

        public static final int view33 = 0x7f09039f;

        public static final int view8 = 0x7f09001b;

        public static final int view34 = 0x7f0903a0;

        public static final int view9 = 0x7f09001c;

        public static final int view35 = 0x7f0903a4;

        public static final int view10 = 0x7f09001d;

        public static final int view36 = 0x7f0903a6;

        public static final int view11 = 0x7f09001e;

        public static final int view37 = 0x7f0903a7;

        public static final int view12 = 0x7f09001f;

        public static final int view38 = 0x7f0903a8;

        public static final int view13 = 0x7f090020;

        public static final int view39 = 0x7f0903af;

        public static final int view14 = 0x7f090021;

        public static final int view40 = 0x7f0903b0;

        public static final int view15 = 0x7f090022;

        public static final int view41 = 0x7f0903c9;

        public static final int view16 = 0x7f090023;

        public static final int view42 = 0x7f0903ca;

        public static final int view17 = 0x7f090024;

        public static final int view18 = 0x7f090025;

        public static final int view19 = 0x7f090026;

        public static final int view20 = 0x7f090027;

        public static final int view21 = 0x7f090028;

        public static final int view22 = 0x7f090029;

        public static final int view23 = 0x7f09002a;

        public static final int view24 = 0x7f09002b;

        public static final int view25 = 0x7f09002c;

        public static final int view26 = 0x7f09002d;

        private ViewIds() {
        }
    }

    /**
     * The only ID with the 0x7f0a prefix.
     */
    public static final class IntegerIds {
        public static final int integer1 = 0x7f0a0015;

        private IntegerIds() {
        }
    }

    /**
     * Values share 0x7f0c and increase with the number; layout2 and layout3, layout4 and layout5,
     * and layout6 and layout7 are adjacent pairs.
     */
    public static final class LayoutIds {
        public static final int layout1 = 0x7f0c005d;

        public static final int layout2 = 0x7f0c00f3;

        public static final int layout3 = 0x7f0c00f4;

        public static final int layout4 = 0x7f0c00fb;

        public static final int layout5 = 0x7f0c00fc;

        public static final int layout6 = 0x7f0c0100;

        public static final int layout7 = 0x7f0c0101;

        private LayoutIds() {
        }
    }

    /**
     * Holds a single ID with the 0x7f11 prefix.
     */
    public static final class MiscIds {
        public static final int misc1 = 0x7f11028c;

        private MiscIds() {
        }
    }

    /**
     * The seven values share 0x7f12 and increase with the number; stringRes6 and stringRes7 sit
     * well above the first five.
     */
    public static final class StringIds {
        public static final int stringRes1 = 0x7f12017b;

        public static final int stringRes2 = 0x7f12017c;

        public static final int stringRes3 = 0x7f12017e;

        public static final int stringRes4 = 0x7f120181;

        public static final int stringRes5 = 0x7f120183;

        public static final int stringRes6 = 0x7f12026d;

        public static final int stringRes7 = 0x7f12026e;

        private StringIds() {
        }
    }

    /**
     * Nothing in the code links an index constant to one array, and the same numbers recur under
     * different names, such as styleIndexA and styleIndexLb both being 0, so indexes and arrays
     * must be kept in step by hand. Declaring an array final fixes only its reference, not its
     * elements, so a write to an element is seen by every reader.
     */
    public static final class Styleable {
        /**
         * Entries run in ascending order and mix values with a 0x0101 prefix, which no holder here
         * defines, with AttrIds values; inserting an entry shifts every later position, and any
         * index used with the array would have to shift with it.
         */
        public static final int[] styleableGroup1 = new int[] {
            0x010101a5,
            0x0101031f,
            0x01010647,
            0x7f04002a,
            0x7f0401ff,
        };

        /**
         * styleIndexA to styleIndexE cover 0 to 4, every position of styleableGroup1's five
         * entries; for example styleableGroup1[styleIndexD] is 0x7f04002a, the value of
         * AttrIds.attr1.
         */
        public static final int styleIndexA = 0;

        public static final int styleIndexB = 1;

        public static final int styleIndexC = 2;

        public static final int styleIndexD = 3;

        public static final int styleIndexE = 4;

        /**
         * styleIndexLb to styleIndexLf repeat the values 0 to 4 under a second set of names.
         */
        public static final int styleIndexLb = 0;

        public static final int styleIndexLc = 1;

        public static final int styleIndexLd = 2;

        public static final int styleIndexLe = 3;

        public static final int styleIndexLf = 4;

        /**
         * Seven ascending entries, so the valid positions are 0 to 6.
         */
        public static final int[] styleableGroup2 = new int[] {
            0x7f04018b,
            0x7f04018c,
            0x7f04018d,
            0x7f04018e,
            0x7f04018f,
            0x7f040190,
            0x7f040191,
        };

        /**
         * styleIndexF to styleIndexL continue from 5 up to 11.
         */
        public static final int styleIndexF = 5;

        public static final int styleIndexG = 6;

        public static final int styleIndexH = 7;

        public static final int styleIndexI = 8;

        public static final int styleIndexJ = 9;

        public static final int styleIndexK = 10;

        public static final int styleIndexL = 11;

        /**
         * Ten ascending entries: five with the 0x0101 prefix, then the AttrIds values attr7,
         * attr14, attr15, attr16 and attr22.
         */
        public static final int[] styleableGroup3 = new int[] {
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7f040189,
            0x7f040192,
            0x7f040193,
            0x7f040194,
            0x7f0403d8,
        };

        /**
         * Twelve ascending entries, all with the 0x0101 prefix and none from AttrIds, giving valid
         * positions 0 to 11.
         */
        public static final int[] styleableGroup4 = new int[] {
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513,
        };

        /**
         * styleIndexN and styleIndexO are 0 and 1, and styleIndexZ skips to 9.
         */
        public static final int styleIndexN = 0;

        public static final int styleIndexO = 1;

        public static final int styleIndexZ = 9;

        /**
         * styleIndexLp to styleIndexB0 run from 0 to 11 without gaps, a count equal to the length
         * of styleableGroup4 and of styleableGroup6; styleableGroup6[styleIndexB0] would be
         * 0x7f04033c, the value of AttrIds.attr21.
         */
        public static final int styleIndexLp = 0;

        public static final int styleIndexLq = 1;

        public static final int styleIndexLr = 2;

        public static final int styleIndexLs = 3;

        public static final int styleIndexLt = 4;

        public static final int styleIndexLu = 5;

        public static final int styleIndexLv = 6;

        public static final int styleIndexLw = 7;

        public static final int styleIndexLx = 8;

        public static final int styleIndexLy = 9;

        public static final int styleIndexA0 = 10;

        public static final int styleIndexB0 = 11;

        /**
         * Two ascending entries; 0x010101a5 is also the first entry of styleableGroup1.
         */
        public static final int[] styleableGroup5 = new int[] {
            0x010101a5,
            0x01010514,
        };

        /**
         * Twelve ascending entries: three with the 0x0101 prefix, then attr2 to attr6, attr17,
         * attr19, attr20 and attr21 from AttrIds.
         */
        public static final int[] styleableGroup6 = new int[] {
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7f04016f,
            0x7f040170,
            0x7f040171,
            0x7f040172,
            0x7f040173,
            0x7f04020b,
            0x7f040304,
            0x7f040336,
            0x7f04033c,
        };

        /**
         * styleIndexLh to styleIndexLn run from 0 to 6.
         */
        public static final int styleIndexLh = 0;

        public static final int styleIndexLi = 1;

        public static final int styleIndexLj = 2;

        public static final int styleIndexLk = 3;

        public static final int styleIndexLl = 4;

        public static final int styleIndexLm = 5;

        public static final int styleIndexLn = 6;

        /**
         * styleIndexQ to styleIndexY run from 0 to 8 without gaps.
         */
        public static final int styleIndexQ = 0;

        public static final int styleIndexR = 1;

        public static final int styleIndexS = 2;

        public static final int styleIndexT = 3;

        public static final int styleIndexU = 4;

        public static final int styleIndexV = 5;

        public static final int styleIndexW = 6;

        public static final int styleIndexX = 7;

        public static final int styleIndexY = 8;

        /**
         * A single entry, 0x010100c4, which is also the first entry of styleableGroup6;
         * styleIndexD0 below is 0, its only valid position.
         */
        public static final int[] styleableGroup7 = new int[] {
            0x010100c4,
        };

        public static final int styleIndexD0 = 0;

        private Styleable() {
        }
    }
}
