/*
 * Holds the program's numeric resource identifiers as int constants grouped into nested classes,
 * plus Styleable int arrays with index constants that name positions inside them. Every scalar
 * here is a compile-time constant, so javac copies its value into each class that reads it, and a
 * changed value reaches that class only when it is recompiled; the arrays are ordinary static
 * fields read at run time. No nested class can be instantiated, and none holds logic.
 */
package resources;

/**
 * Because nested classes named String and Integer are declared here, those simple names inside
 * AppResources mean the nested classes, and java.lang.String or java.lang.Integer must be written
 * out in full within this body.
 */
public final class AppResources {
    
    /**
     * A private constructor blocks instances; every nested class below repeats it, since all
     * members are static.
     */
    private AppResources() {}

    /**
     * Twenty-two values in two runs that each step by one: dimenResA to dimenResG (seven), then
     * dimenResH to dimenResV (fifteen), with a gap between the runs.
     */
    public static final class Dimen {
        public static final int dimenResA = 0x7f070058;
        public static final int dimenResB = 0x7f070059;
        public static final int dimenResC = 0x7f07005a;
        public static final int dimenResD = 0x7f07005b;
        public static final int dimenResE = 0x7f07005c;
        public static final int dimenResF = 0x7f07005d;
        public static final int dimenResG = 0x7f07005e;
        public static final int dimenResH = 0x7f070182;
        public static final int dimenResI = 0x7f070183;
        public static final int dimenResJ = 0x7f070184;
        public static final int dimenResK = 0x7f070185;
        public static final int dimenResL = 0x7f070186;
        public static final int dimenResM = 0x7f070187;
        public static final int dimenResN = 0x7f070188;
        public static final int dimenResO = 0x7f070189;
        public static final int dimenResP = 0x7f07018a;
        public static final int dimenResQ = 0x7f07018b;
        public static final int dimenResR = 0x7f07018c;
        public static final int dimenResS = 0x7f07018d;
        public static final int dimenResT = 0x7f07018e;
        public static final int dimenResU = 0x7f07018f;
        public static final int dimenResV = 0x7f070190;

        private Dimen() {}
    }

    /**
     * Twelve values, mipmapResA to mipmapResL, each exactly one above the previous.
     */
    public static final class Mipmap {
        public static final int mipmapResA = 0x7f0801a0;
        public static final int mipmapResB = 0x7f0801a1;
        public static final int mipmapResC = 0x7f0801a2;
        public static final int mipmapResD = 0x7f0801a3;
        public static final int mipmapResE = 0x7f0801a4;
        public static final int mipmapResF = 0x7f0801a5;
        public static final int mipmapResG = 0x7f0801a6;
        public static final int mipmapResH = 0x7f0801a7;
        public static final int mipmapResI = 0x7f0801a8;
        public static final int mipmapResJ = 0x7f0801a9;
        public static final int mipmapResK = 0x7f0801aa;
        public static final int mipmapResL = 0x7f0801ab;

        private Mipmap() {}
    }

    /**
     * Code elsewhere reaches these through AppResources.String, which is a separate type from
     * java.lang.String; the seven values rise with gaps, so a value cannot be worked out from the
     * letter's position.
     */
    public static final class String {
        public static final int stringResA = 0x7f12017b;
        public static final int stringResB = 0x7f12017c;
        public static final int stringResC = 0x7f12017e;
        public static final int stringResD = 0x7f120181;
        public static final int stringResE = 0x7f120183;
        public static final int stringResF = 0x7f12026d;
        public static final int stringResG = 0x7f12026e;

        private String() {}
    }

    /**
     * Holds a single constant and, like String, hides the java.lang type of the same simple name
     * inside AppResources.
     */
    public static final class Integer {
        public static final int integerResA = 0x7f0a0015;

        private Integer() {}
    }

    /**
     * Four ascending values; only boolResA and boolResB are adjacent.
     */
    public static final class Bool {
        public static final int boolResA = 0x7f060114;
        public static final int boolResB = 0x7f060115;
        public static final int boolResC = 0x7f06012c;
        public static final int boolResD = 0x7f06012e;

        private Bool() {}
    }

    /**
     * Each of these twelve values is also an element of a Styleable array: attrResA in
     * styleAttrsLowA, attrResC to attrResH in styleAttrsLowG, and attrResB with attrResI to
     * attrResL in styleAttrsLowO. Changing one here changes that array's contents and can change
     * its order.
     */
    public static final class Attr {
        public static final int attrResA = 0x7f04002a;
        public static final int attrResB = 0x7f040189;
        public static final int attrResC = 0x7f04018b;
        public static final int attrResD = 0x7f04018c;
        public static final int attrResE = 0x7f04018d;
        public static final int attrResF = 0x7f04018e;
        public static final int attrResG = 0x7f04018f;
        public static final int attrResH = 0x7f040190;
        public static final int attrResI = 0x7f040192;
        public static final int attrResJ = 0x7f040193;
        public static final int attrResK = 0x7f040194;
        public static final int attrResL = 0x7f0403d8;

        private Attr() {}
    }

    public static final class Plurals {
        public static final int pluralsResA = 0x7f11028c;

        private Plurals() {}
    }

    public static final class Interpolator {
        public static final int interpolatorRes = 0x7f01002e;

        private Interpolator() {}
    }

    /**
     * Each int array lists its values in ascending numeric order, and each run of styleIndex
     * constants counts up from 0, so an index is only a position inside an array. The run lengths
     * (5, 7, 10, 3, 12, 2, 2) equal the array lengths, so inserting or reordering an element
     * shifts every later position, and the same value can sit at different positions in different
     * arrays.
     */
    public static final class Styleable {
        /**
         * Five entries mixing literals with Attr.attrResA at position 3; the run styleIndexLowB to
         * styleIndexLowF also has five values, 0 through 4.
         */
        public static final int[] styleAttrsLowA = {0x010101a5, 0x0101031f,
                0x01010647, Attr.attrResA, 0x7f0401ff};
        /**
         * Seven entries: attrResC to attrResH in order, then the literal 0x7f040191, which is
         * larger than attrResH and so keeps the array ascending.
         */
        public static final int[] styleAttrsLowG = {
                Attr.attrResC,
                Attr.attrResD,
                Attr.attrResE,
                Attr.attrResF,
                Attr.attrResG,
                Attr.attrResH,
                0x7f040191
        };
        /**
         * Ten entries: five literals, then attrResB and attrResI to attrResL. attrResB comes
         * before attrResI because its value is smaller, not because of its letter; the run
         * styleIndexLowP to styleIndexLowY also has ten values.
         */
        public static final int[] styleAttrsLowO = {
                0x01010532,
                0x01010533,
                0x0101053f,
                0x0101056f,
                0x01010570,
                Attr.attrResB,
                Attr.attrResI,
                Attr.attrResJ,
                Attr.attrResK,
                Attr.attrResL
        };
        /**
         * Three entries; 0x01010003 and 0x010100d1 also appear in styleAttrsD, where 0x010100d1
         * sits at position 1 instead of 2, so a position taken from one array does not carry over
         * to the other.
         */
        public static final int[] styleAttrsLowZ = {
                0x01010003,
                0x010100d0,
                0x010100d1
        };
        /**
         * styleIndexE and styleIndexF form a two-value run, 0 and 1, and a new run starts at
         * styleIndexH, climbing from 0 to 11 at styleIndexS.
         */
        public static final int styleIndexE = 0;
        public static final int styleIndexF = 1;
        public static final int styleIndexH = 0;
        public static final int styleIndexI = 1;
        public static final int styleIndexJ = 2;
        public static final int styleIndexK = 3;
        public static final int styleIndexL = 4;
        public static final int styleIndexM = 5;
        public static final int styleIndexN = 6;
        public static final int styleIndexO = 7;
        public static final int styleIndexP = 8;
        public static final int styleIndexQ = 9;
        public static final int styleIndexR = 10;
        public static final int styleIndexS = 11;
        /**
         * Run of five, 0 to 4, ending at styleIndexLowF.
         */
        public static final int styleIndexLowB = 0;
        public static final int styleIndexLowC = 1;
        public static final int styleIndexLowD = 2;
        public static final int styleIndexLowE = 3;
        public static final int styleIndexLowF = 4;
        /**
         * Run of seven, 0 to 6, ending at styleIndexLowN.
         */
        public static final int styleIndexLowH = 0;
        public static final int styleIndexLowI = 1;
        public static final int styleIndexLowJ = 2;
        public static final int styleIndexLowK = 3;
        public static final int styleIndexLowL = 4;
        public static final int styleIndexLowM = 5;
        public static final int styleIndexLowN = 6;
        /**
         * Run of ten, 0 to 9, ending at styleIndexLowY.
         */
        public static final int styleIndexLowP = 0;
        public static final int styleIndexLowQ = 1;
        public static final int styleIndexLowR = 2;
        public static final int styleIndexLowS = 3;
        public static final int styleIndexLowT = 4;
        public static final int styleIndexLowU = 5;
        public static final int styleIndexLowV = 6;
        public static final int styleIndexLowW = 7;
        public static final int styleIndexLowX = 8;
        public static final int styleIndexLowY = 9;
        /**
         * Two entries, equal to styleAttrsLowZ without its middle value.
         */
        public static final int[] styleAttrsD = {
                0x01010003,
                0x010100d1
        };
        /**
         * Twelve ascending literals, the same count as the run styleIndexH to styleIndexS.
         */
        public static final int[] styleAttrsG = {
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
                0x01010513
        };
        /**
         * Two entries; its first value also opens styleAttrsLowA, at position 0 in both arrays.
         */
        public static final int[] styleAttrsT = {
                0x010101a5,
                0x01010514
        };
        /**
         * styleIndexU and styleIndexV form a second two-value run, like styleIndexE and
         * styleIndexF, and styleIndexA to styleIndexC run 0 to 2, matching the three entries of
         * styleAttrsLowZ.
         */
        public static final int styleIndexU = 0;
        public static final int styleIndexV = 1;
        public static final int styleIndexA = 0;
        public static final int styleIndexB = 1;
        public static final int styleIndexC = 2;

        private Styleable() {}
    }

    /**
     * Six values, drawableResA to drawableResF, each one above the previous.
     */
    public static final class Drawable2 {
        public static final int drawableResA = 0x7f020003;
        public static final int drawableResB = 0x7f020004;
        public static final int drawableResC = 0x7f020005;
        public static final int drawableResD = 0x7f020006;
        public static final int drawableResE = 0x7f020007;
        public static final int drawableResF = 0x7f020008;

        private Drawable2() {}
    }

    /**
     * Seven ascending values: layoutResA stands alone, and B with C, D with E, and F with G are
     * adjacent pairs that differ by one.
     */
    public static final class Layout {
        public static final int layoutResA = 0x7f0c005d;
        public static final int layoutResB = 0x7f0c00f3;
        public static final int layoutResC = 0x7f0c00f4;
        public static final int layoutResD = 0x7f0c00fb;
        public static final int layoutResE = 0x7f0c00fc;
        public static final int layoutResF = 0x7f0c0100;
        public static final int layoutResG = 0x7f0c0101;

        private Layout() {}
    }

    /**
     * Seventy-three values in three blocks, each ascending within itself. Listing order is not
     * value order: the middle block holds the smallest values.
     */
    public static final class Id {

        /**
         * idResA to idResG step by one, starting directly after idResLowZ; from idResH on there
         * are gaps.
         */
        public static final int idResA = 0x7f09002e;
        public static final int idResB = 0x7f09002f;
        public static final int idResC = 0x7f090030;
        public static final int idResD = 0x7f090031;
        public static final int idResE = 0x7f090032;
        public static final int idResF = 0x7f090033;
        public static final int idResG = 0x7f090034;
        public static final int idResH = 0x7f09003d;
        public static final int idResI = 0x7f09003f;
        public static final int idResJ = 0x7f090042;
        public static final int idResK = 0x7f09004a;
        public static final int idResL = 0x7f09004b;
        public static final int idResM = 0x7f090058;
        public static final int idResN = 0x7f090065;
        public static final int idResO = 0x7f09009f;
        public static final int idResP = 0x7f0900c8;
        public static final int idResQ = 0x7f090116;
        public static final int idResR = 0x7f09011a;
        public static final int idResS = 0x7f09013e;
        public static final int idResT = 0x7f090140;
        public static final int idResU = 0x7f09015b;
        public static final int idResV = 0x7f090161;
        public static final int idResW = 0x7f0901cb;
        public static final int idResX = 0x7f0901cc;
        public static final int idResY = 0x7f090263;
        public static final int idResZ = 0x7f090264;

        /**
         * Twenty-six values, one per letter, each exactly one above the previous.
         */
        public static final int idResLowA = 0x7f090014;
        public static final int idResLowB = 0x7f090015;
        public static final int idResLowC = 0x7f090016;
        public static final int idResLowD = 0x7f090017;
        public static final int idResLowE = 0x7f090018;
        public static final int idResLowF = 0x7f090019;
        public static final int idResLowG = 0x7f09001a;
        public static final int idResLowH = 0x7f09001b;
        public static final int idResLowI = 0x7f09001c;
        public static final int idResLowJ = 0x7f09001d;
        public static final int idResLowK = 0x7f09001e;
        public static final int idResLowL = 0x7f09001f;
        public static final int idResLowM = 0x7f090020;
        public static final int idResLowN = 0x7f090021;
        public static final int idResLowO = 0x7f090022;
        public static final int idResLowP = 0x7f090023;
        public static final int idResLowQ = 0x7f090024;
        public static final int idResLowR = 0x7f090025;
        public static final int idResLowS = 0x7f090026;
        public static final int idResLowT = 0x7f090027;
        public static final int idResLowU = 0x7f090028;
        public static final int idResLowV = 0x7f090029;
        public static final int idResLowW = 0x7f09002a;
        public static final int idResLowX = 0x7f09002b;
        public static final int idResLowY = 0x7f09002c;
        public static final int idResLowZ = 0x7f09002d;

        /**
         * Twenty-one values, every one above idResZ, the largest value in the first block.
         */
        public static final int idResLowA0 = 0x7f090266;
        public static final int idResLowB0 = 0x7f090267;
        public static final int idResLowC0 = 0x7f0902cd;
        public static final int idResLowD0 = 0x7f0902cf;
        public static final int idResLowE0 = 0x7f09037d;
        public static final int idResLowF0 = 0x7f09039d;
        public static final int idResLowG0 = 0x7f09039e;
        public static final int idResLowH0 = 0x7f09039f;
        public static final int idResLowI0 = 0x7f0903a0;
        public static final int idResLowJ0 = 0x7f0903a4;
        public static final int idResLowK0 = 0x7f0903a6;
        public static final int idResLowL0 = 0x7f0903a7;
        public static final int idResLowM0 = 0x7f0903a8;
        public static final int idResLowN0 = 0x7f0903af;
        public static final int idResLowO0 = 0x7f0903b0;
        public static final int idResLowP0 = 0x7f0903c9;
        public static final int idResLowQ0 = 0x7f0903ca;
        public static final int idResLowR0 = 0x7f090476;
        public static final int idResLowS0 = 0x7f090478;
        public static final int idResLowT0 = 0x7f090479;
        public static final int idResLowU0 = 0x7f09047c;

        private Id() {}
    }
}
