/*
 * Holds int constants grouped by kind into nested classes, plus int arrays in Styleables. Every
 * class has only a private constructor. Within each kind class, all values share one high prefix
 * unique to that class (0x7f04 in Attrs, 0x7f06 in Bools, and so on), and values rise in
 * declaration order. Styleables pairs each array with a run of constants counting up from zero.
 * Several array entries repeat Attrs values as literals.
 */
package resources2;

public final class Resources {
	/**
	 * Private, so Resources is only a holder for its nested constant classes.
	 */
	private Resources() {
	}

	/**
	 * Values start 0x7f04 and rise from a to u. Every one but b also appears as a literal in a
	 * Styleables array, so changing a value here does not change the matching array entry.
	 */
	public static final class Attrs {
		public static final int a = 0x7f04002a;
		public static final int b = 0x7f040100;
		public static final int c = 0x7f040189;
		public static final int d = 0x7f04018b;
		public static final int e = 0x7f04018c;
		public static final int f = 0x7f04018d;
		public static final int g = 0x7f04018e;
		public static final int h = 0x7f04018f;
		public static final int i = 0x7f040190;
		public static final int j = 0x7f040192;
		public static final int k = 0x7f040193;
		public static final int l = 0x7f040194;
		public static final int m = 0x7f0401e9;
		public static final int n = 0x7f04020c;
		public static final int o = 0x7f04020d;
		public static final int p = 0x7f04020e;
		public static final int q = 0x7f04023b;
		public static final int r = 0x7f040244;
		public static final int s = 0x7f040245;
		public static final int t = 0x7f040349;
		public static final int u = 0x7f0403d8;

		private Attrs() {
		}
	}

	/**
	 * Four ascending values with prefix 0x7f06; none of them appears in the Styleables arrays.
	 */
	public static final class Bools {
		public static final int a = 0x7f060114;
		public static final int b = 0x7f060115;
		public static final int c = 0x7f06012c;
		public static final int d = 0x7f06012e;

		private Bools() {
		}
	}

	/**
	 * Two gapless runs share prefix 0x7f07: a to g cover 0x7f070058 through 0x7f07005e, and h to v
	 * cover 0x7f070182 through 0x7f070190.
	 */
	public static final class Dimens {
		public static final int a = 0x7f070058;
		public static final int b = 0x7f070059;
		public static final int c = 0x7f07005a;
		public static final int d = 0x7f07005b;
		public static final int e = 0x7f07005c;
		public static final int f = 0x7f07005d;
		public static final int g = 0x7f07005e;
		public static final int h = 0x7f070182;
		public static final int i = 0x7f070183;
		public static final int j = 0x7f070184;
		public static final int k = 0x7f070185;
		public static final int l = 0x7f070186;
		public static final int m = 0x7f070187;
		public static final int n = 0x7f070188;
		public static final int o = 0x7f070189;
		public static final int p = 0x7f07018a;
		public static final int q = 0x7f07018b;
		public static final int r = 0x7f07018c;
		public static final int s = 0x7f07018d;
		public static final int t = 0x7f07018e;
		public static final int u = 0x7f07018f;
		public static final int v = 0x7f070190;

		private Dimens() {
		}
	}

	/**
	 * a to l fill 0x7f0801a0 through 0x7f0801ab, one step apart with no gaps.
	 */
	public static final class Drawables {
		public static final int a = 0x7f0801a0;
		public static final int b = 0x7f0801a1;
		public static final int c = 0x7f0801a2;
		public static final int d = 0x7f0801a3;
		public static final int e = 0x7f0801a4;
		public static final int f = 0x7f0801a5;
		public static final int g = 0x7f0801a6;
		public static final int h = 0x7f0801a7;
		public static final int i = 0x7f0801a8;
		public static final int j = 0x7f0801a9;
		public static final int k = 0x7f0801aa;
		public static final int l = 0x7f0801ab;

		private Drawables() {
		}
	}

	/**
	 * 35 ascending values with prefix 0x7f09. Names run a to z and continue with A to I, so a new
	 * constant needs a letter unused in either case.
	 */
	public static final class Ids {
		public static final int a = 0x7f09003d;
		public static final int b = 0x7f09003f;
		public static final int c = 0x7f090042;
		public static final int d = 0x7f09004a;
		public static final int e = 0x7f09004b;
		public static final int f = 0x7f090058;
		public static final int g = 0x7f090065;
		public static final int h = 0x7f090066;
		public static final int i = 0x7f09009f;
		public static final int j = 0x7f0900ed;
		public static final int k = 0x7f090116;
		public static final int l = 0x7f09013e;
		public static final int m = 0x7f090140;
		public static final int n = 0x7f09015b;
		public static final int o = 0x7f090161;
		public static final int p = 0x7f0901c6;
		public static final int q = 0x7f0901cb;
		public static final int r = 0x7f0901cc;
		public static final int s = 0x7f090262;
		public static final int t = 0x7f090263;
		public static final int u = 0x7f090264;
		public static final int v = 0x7f090266;
		public static final int w = 0x7f090267;
		public static final int x = 0x7f0902c8;
		public static final int y = 0x7f0902cd;
		public static final int z = 0x7f0902cf;
		public static final int A = 0x7f09038a;
		public static final int B = 0x7f0903a6;
		public static final int C = 0x7f0903a7;
		public static final int D = 0x7f0903a8;
		public static final int E = 0x7f0903af;
		public static final int F = 0x7f0903b0;
		public static final int G = 0x7f0903c9;
		public static final int H = 0x7f0903ca;
		public static final int I = 0x7f0903d0;

		private Ids() {
		}
	}

	/**
	 * A single value with prefix 0x7f0a.
	 */
	public static final class Integers {
		public static final int a = 0x7f0a0015;

		private Integers() {
		}
	}

	/**
	 * Prefix 0x7f0c; the values come in adjacent pairs: 0xf3/0xf4, 0xfb/0xfc and 0x100/0x101.
	 */
	public static final class Layouts {
		public static final int a = 0x7f0c00f3;
		public static final int b = 0x7f0c00f4;
		public static final int c = 0x7f0c00fb;
		public static final int d = 0x7f0c00fc;
		public static final int e = 0x7f0c0100;
		public static final int f = 0x7f0c0101;

		private Layouts() {
		}
	}

	/**
	 * A single value with prefix 0x7f11.
	 */
	public static final class Menus {
		public static final int a = 0x7f11028c;

		private Menus() {
		}
	}

	/**
	 * Prefix 0x7f12; a and b are adjacent, as are f and g, and all eight rise in declaration
	 * order.
	 */
	public static final class Strings {
		public static final int a = 0x7f12017b;
		public static final int b = 0x7f12017c;
		public static final int c = 0x7f12017e;
		public static final int d = 0x7f120181;
		public static final int e = 0x7f120183;
		public static final int f = 0x7f12026d;
		public static final int g = 0x7f12026e;
		public static final int h = 0x7f1202ec;

		private Strings() {
		}
	}

	/**
	 * Seven arrays, each followed in letter order by a run of constants counting up from zero: a
	 * then b to f, g then h and i, j then k to q, r then s to y, z then A to J, K then L to W, X
	 * then Y and Z. Each run has exactly as many constants as its array has entries. Ints and
	 * arrays share one namespace here, so no name may repeat between them.
	 */
	public static final class Styleables {
		/**
		 * A to J count 0 to 9 for the ten entries of z; K is left out because that name belongs to
		 * an array.
		 */
		public static final int A = 0x0;
		public static final int B = 0x1;
		public static final int C = 0x2;
		public static final int D = 0x3;
		public static final int E = 0x4;
		public static final int F = 0x5;
		public static final int G = 0x6;
		public static final int H = 0x7;
		public static final int I = 0x8;
		public static final int J = 0x9;
		/**
		 * L to W count 0 to 11, one per entry of K.
		 */
		public static final int L = 0x0;
		public static final int M = 0x1;
		public static final int N = 0x2;
		public static final int O = 0x3;
		public static final int P = 0x4;
		public static final int Q = 0x5;
		public static final int R = 0x6;
		public static final int S = 0x7;
		public static final int T = 0x8;
		public static final int U = 0x9;
		public static final int V = 0xa;
		public static final int W = 0xb;
		/**
		 * Y and Z count 0 and 1 for the two entries of X.
		 */
		public static final int Y = 0x0;
		public static final int Z = 0x1;
		/**
		 * b to f count 0 to 4 for the five entries of a.
		 */
		public static final int b = 0x0;
		public static final int c = 0x1;
		public static final int d = 0x2;
		public static final int e = 0x3;
		public static final int f = 0x4;
		/**
		 * h and i count 0 and 1 for the two entries of g.
		 */
		public static final int h = 0x0;
		public static final int i = 0x1;
		/**
		 * k to q count 0 to 6 for the seven entries of j.
		 */
		public static final int k = 0x0;
		public static final int l = 0x1;
		public static final int m = 0x2;
		public static final int n = 0x3;
		public static final int o = 0x4;
		public static final int p = 0x5;
		public static final int q = 0x6;
		/**
		 * s to y count 0 to 6 for the seven entries of r.
		 */
		public static final int s = 0x0;
		public static final int t = 0x1;
		public static final int u = 0x2;
		public static final int v = 0x3;
		public static final int w = 0x4;
		public static final int x = 0x5;
		public static final int y = 0x6;

		/**
		 * Entries stay ascending, as in every array here. 0x7f04002a repeats Attrs.a, while
		 * 0x7f0401ff has no Attrs constant.
		 */
		public static final int[] a = {
			0x010101a5, 0x0101031f, 0x01010647, 0x7f04002a, 0x7f0401ff
		};

		/**
		 * Both entries repeat Attrs constants: m and t.
		 */
		public static final int[] g = {
			0x7f0401e9, 0x7f040349
		};

		/**
		 * After the first entry, the six values equal Attrs n, o, p, q, r and s in that order.
		 */
		public static final int[] j = {
			0x010100b3, 0x7f04020c, 0x7f04020d, 0x7f04020e, 0x7f04023b, 0x7f040244, 0x7f040245
		};

		/**
		 * The first six equal Attrs d through i. The last, 0x7f040191, falls between Attrs i and j
		 * and has no Attrs constant.
		 */
		public static final int[] r = {
			0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190, 0x7f040191
		};

		/**
		 * The last five entries match Attrs c, j, k, l and u. They sit after the five entries with
		 * prefix 0x0101 so the array stays ascending.
		 */
		public static final int[] z = {
			0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040189, 0x7f040192, 0x7f040193, 0x7f040194, 0x7f0403d8
		};

		/**
		 * All twelve entries share prefix 0x0101, and none matches another constant in Resources.
		 */
		public static final int[] K = {
			0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
		};

		/**
		 * The first entry equals the first entry of a.
		 */
		public static final int[] X = {
			0x010101a5, 0x01010514
		};

		private Styleables() {
		}
	}
}
