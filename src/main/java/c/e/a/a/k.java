/*
 * Holds two kinds of static data: int constants that give positions within attribute id arrays,
 * and the int arrays of attribute ids, each listed in ascending order. A caller passes one array
 * to an attribute lookup and then reads single values using one of the constants as the index. A
 * constant is only meaningful alongside the array it was counted against, and nothing in this
 * class records which array that is. No method reads or changes any of this, and the only run-time
 * work is building the arrays when the class is first initialized.
 */
package c.e.a.a;

/**
 * Styleable attribute id arrays and the indexes of attributes within them.
 */
public final class k {

    /**
     * The int fields are compile-time constants, so Java copies their values into every class that
     * reads them when that class is compiled. Changing a value here does not reach already
     * compiled callers until they are rebuilt. Reading one of these constants also does not
     * trigger initialization of this class, unlike reading one of the arrays below.
     */
    public static final int A = 3;
    public static final int A0 = 21;
    public static final int A1 = 4;
    /**
     * A2 is 0, the first position, which is in range for any array below that has at least one
     * entry. The empty array d has no position 0, so indexing d with A2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int A2 = 0;
    public static final int A3 = 6;
    public static final int A4 = 15;
    /**
     * The run A6 = 34 through c7 = 64 holds the largest indexes in the class. Position 34 needs an
     * array of at least 35 entries, which excludes most arrays here. For example, a has 29
     * entries, so its positions stop at 28, and a[A6] would throw.
     */
    public static final int A6 = 34;
    /**
     * Constant values are not unique. A1, B, G2 and Z0 all equal 4, and so do several others.
     * Because each is a position within its own array, constants with the same value can pick
     * different attributes from different arrays. An equal value says nothing about a shared
     * meaning.
     */
    public static final int B = 4;
    public static final int B0 = 22;
    public static final int B1 = 5;
    public static final int B3 = 10;
    public static final int B4 = 16;
    public static final int B6 = 35;
    public static final int C = 5;
    public static final int C0 = 23;
    public static final int C2 = 0;
    public static final int C3 = 11;
    public static final int C4 = 17;
    /**
     * The C5, D5, E5 run counts upward from 0 one step at a time until N5 = 12 is followed by O5 =
     * 14. Position 13 of the array this run is counted against still exists, because O5 = 14
     * requires at least 15 entries. It simply has no named constant here, and the gap does not
     * shift any later position.
     */
    public static final int C5 = 0;
    public static final int C6 = 36;
    public static final int D = 6;
    public static final int D0 = 24;
    public static final int D1 = 0;
    public static final int D2 = 1;
    public static final int D4 = 18;
    public static final int D5 = 1;
    public static final int D6 = 37;
    public static final int E = 7;
    public static final int E0 = 25;
    public static final int E1 = 1;
    public static final int E2 = 2;
    public static final int E3 = 0;
    public static final int E4 = 19;
    public static final int E5 = 2;
    public static final int E6 = 38;
    public static final int F = 8;
    public static final int F0 = 26;
    public static final int F2 = 3;
    public static final int F3 = 1;
    public static final int F4 = 20;
    public static final int F5 = 3;
    public static final int F6 = 39;
    public static final int G = 9;
    public static final int G0 = 27;
    public static final int G1 = 0;
    public static final int G2 = 4;
    public static final int G5 = 4;
    public static final int G6 = 40;
    public static final int H = 10;
    public static final int H0 = 28;
    public static final int H1 = 1;
    public static final int H2 = 5;
    public static final int H3 = 0;
    public static final int H5 = 5;
    public static final int H6 = 41;
    public static final int I0 = 29;
    public static final int I1 = 2;
    public static final int I2 = 6;
    public static final int I3 = 1;
    public static final int I5 = 6;
    public static final int I6 = 42;
    public static final int J0 = 30;
    public static final int J1 = 3;
    public static final int J2 = 7;
    public static final int J5 = 7;
    public static final int J6 = 43;
    /**
     * K, L and M hold 0, 1 and 2 and restart a short count beside the run from A = 3 to a0 = 16.
     * Values that restart at 0 usually mark the start of positions in a different array, so K and
     * A cannot be assumed to index the same one.
     */
    public static final int K = 0;
    public static final int K0 = 31;
    public static final int K1 = 4;
    public static final int K2 = 8;
    public static final int K3 = 0;
    public static final int K5 = 8;
    public static final int K6 = 44;
    public static final int L = 1;
    public static final int L0 = 32;
    public static final int L1 = 5;
    public static final int L2 = 9;
    public static final int L3 = 1;
    public static final int L5 = 9;
    public static final int L6 = 45;
    public static final int M = 2;
    public static final int M0 = 33;
    public static final int M1 = 6;
    public static final int M2 = 10;
    public static final int M4 = 0;
    public static final int M5 = 10;
    public static final int M6 = 46;
    public static final int N = 3;
    public static final int N0 = 34;
    public static final int N1 = 7;
    public static final int N2 = 11;
    public static final int N3 = 0;
    public static final int N5 = 12;
    public static final int N6 = 47;
    public static final int O = 4;
    public static final int O0 = 35;
    public static final int O1 = 8;
    public static final int O2 = 12;
    public static final int O3 = 1;
    public static final int O5 = 14;
    public static final int O6 = 48;
    public static final int P = 5;
    public static final int P0 = 36;
    public static final int P1 = 9;
    public static final int P2 = 13;
    public static final int P3 = 2;
    public static final int P6 = 49;
    public static final int Q = 6;
    public static final int Q0 = 37;
    public static final int Q1 = 10;
    public static final int Q2 = 14;
    public static final int Q5 = 0;
    public static final int Q6 = 50;
    public static final int R = 7;
    /**
     * R0 jumps from Q0 = 37 to 39, so 38 has no constant in this run. Reading position 38 by its
     * number still works when the matching array holds at least 40 entries, which S0 = 40 implies.
     */
    public static final int R0 = 39;
    public static final int R1 = 11;
    public static final int R2 = 15;
    public static final int R3 = 0;
    public static final int R4 = 0;
    public static final int R6 = 51;
    public static final int S = 8;
    public static final int S0 = 40;
    public static final int S1 = 12;
    public static final int S2 = 16;
    public static final int S3 = 1;
    public static final int S5 = 0;
    public static final int S6 = 52;
    public static final int T = 9;
    public static final int T0 = 41;
    public static final int T1 = 15;
    public static final int T2 = 19;
    public static final int T3 = 2;
    public static final int T4 = 0;
    public static final int T5 = 1;
    public static final int T6 = 53;
    public static final int U = 10;
    public static final int U1 = 16;
    public static final int U2 = 20;
    public static final int U5 = 2;
    public static final int U6 = 54;
    public static final int V = 11;
    public static final int V0 = 0;
    public static final int V5 = 3;
    /**
     * V6 = 57 follows U6 = 54, leaving 55 and 56 unnamed. The run then continues without gaps
     * through c7 = 64.
     */
    public static final int V6 = 57;
    public static final int W = 12;
    public static final int W0 = 1;
    public static final int W1 = 0;
    public static final int W2 = 0;
    public static final int W3 = 0;
    public static final int W4 = 0;
    public static final int W5 = 4;
    public static final int W6 = 58;
    public static final int X = 13;
    public static final int X0 = 2;
    public static final int X2 = 1;
    public static final int X3 = 1;
    public static final int X4 = 1;
    public static final int X5 = 5;
    public static final int X6 = 59;
    public static final int Y = 14;
    public static final int Y0 = 3;
    public static final int Y1 = 0;
    public static final int Y2 = 2;
    public static final int Y3 = 2;
    public static final int Y4 = 2;
    public static final int Y5 = 6;
    public static final int Y6 = 60;
    public static final int Z = 15;
    public static final int Z0 = 4;
    public static final int Z1 = 1;
    public static final int Z4 = 3;
    public static final int Z5 = 7;
    public static final int Z6 = 61;
    public static final int a0 = 16;
    public static final int a1 = 5;
    public static final int a3 = 1;
    public static final int a5 = 4;
    public static final int a6 = 8;
    public static final int a7 = 62;
    public static final int b1 = 6;
    public static final int b3 = 2;
    public static final int b5 = 5;
    public static final int b6 = 9;
    public static final int b7 = 63;
    public static final int c3 = 3;
    public static final int c5 = 6;
    public static final int c6 = 10;
    public static final int c7 = 64;
    public static final int d0 = 3;
    public static final int d2 = 0;
    public static final int d3 = 4;
    public static final int d5 = 7;
    public static final int d6 = 11;
    public static final int e1 = 0;
    public static final int e2 = 1;
    public static final int e3 = 6;
    public static final int e5 = 8;
    public static final int e6 = 12;
    public static final int e7 = 0;
    public static final int f0 = 0;
    public static final int f1 = 1;
    public static final int f2 = 2;
    public static final int f3 = 7;
    public static final int f5 = 9;
    public static final int f6 = 13;
    public static final int f7 = 1;
    public static final int g0 = 1;
    public static final int g3 = 8;
    public static final int g6 = 14;
    public static final int g7 = 2;
    public static final int h0 = 2;
    public static final int h1 = 0;
    public static final int h3 = 9;
    public static final int h6 = 15;
    public static final int i0 = 3;
    public static final int i1 = 1;
    public static final int i6 = 16;
    public static final int j0 = 4;
    public static final int j1 = 2;
    public static final int j3 = 0;
    public static final int j6 = 17;
    public static final int k0 = 5;
    public static final int k2 = 0;
    public static final int k3 = 1;
    public static final int k5 = 0;
    public static final int k6 = 18;
    public static final int l0 = 6;
    public static final int l2 = 1;
    public static final int l3 = 2;
    public static final int l4 = 0;
    public static final int l5 = 1;
    public static final int l6 = 19;
    public static final int m0 = 7;
    public static final int m2 = 2;
    public static final int m3 = 3;
    public static final int m4 = 1;
    public static final int m5 = 2;
    public static final int m6 = 20;
    /**
     * n and o hold 0 and 1, so together they fit any array with two or more entries. Eleven of the
     * arrays below have exactly one entry, including b, c and I, and for those only position 0 is
     * valid.
     */
    public static final int n = 0;
    public static final int n0 = 8;
    public static final int n3 = 4;
    public static final int n4 = 2;
    public static final int n5 = 3;
    public static final int n6 = 21;
    public static final int o = 1;
    public static final int o0 = 9;
    public static final int o3 = 5;
    public static final int o4 = 3;
    public static final int o5 = 4;
    public static final int o6 = 22;
    public static final int p0 = 10;
    public static final int p3 = 6;
    public static final int p4 = 4;
    public static final int p5 = 5;
    public static final int p6 = 23;
    public static final int q0 = 11;
    public static final int q3 = 7;
    public static final int q4 = 5;
    public static final int q5 = 6;
    public static final int q6 = 24;
    public static final int r0 = 12;
    public static final int r3 = 8;
    public static final int r4 = 6;
    public static final int r5 = 7;
    public static final int r6 = 25;
    public static final int s0 = 13;
    public static final int s3 = 9;
    public static final int s4 = 7;
    public static final int s6 = 26;
    public static final int t0 = 14;
    public static final int t4 = 8;
    public static final int t6 = 27;
    public static final int u0 = 15;
    public static final int u3 = 0;
    public static final int u4 = 9;
    public static final int u6 = 28;
    public static final int v0 = 16;
    public static final int v3 = 1;
    public static final int v4 = 10;
    public static final int v6 = 29;
    public static final int w0 = 17;
    public static final int w3 = 2;
    public static final int w4 = 11;
    public static final int w6 = 30;
    /**
     * x, y and z hold 0, 1 and 2, which fit arrays of three or more entries, such as m1 or n7.
     * This class does not tie these constants to any particular array.
     */
    public static final int x = 0;
    public static final int x0 = 18;
    public static final int x1 = 0;
    public static final int x3 = 3;
    public static final int x4 = 12;
    public static final int x6 = 31;
    public static final int y = 1;
    public static final int y0 = 19;
    public static final int y1 = 2;
    public static final int y3 = 4;
    public static final int y4 = 13;
    public static final int y6 = 32;
    public static final int z = 2;
    public static final int z0 = 20;
    public static final int z1 = 3;
    public static final int z3 = 5;
    public static final int z4 = 14;
    public static final int z6 = 33;
    /**
     * a has 29 entries, at positions 0 to 28. Its id 2130903252 also appears in h7, but there it
     * sits at position 5 rather than 3, because h7 has two more ids that sort ahead of it. A
     * constant counted against one array therefore cannot be reused for another array that shares
     * some of its ids.
     */
    public static final int[] a = new int[] { 2130903100, 2130903107, 2130903108, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903295, 2130903312, 2130903313, 2130903337, 2130903424, 2130903431, 2130903437, 2130903438, 2130903441, 2130903453, 2130903472, 2130903583, 2130903661, 2130903712, 2130903719, 2130903720, 2130903803, 2130903807, 2130903897, 2130903909 };
    /**
     * b has one entry. The same id opens t1 and u2, so position 0 reads that attribute from any of
     * the three arrays.
     */
    public static final int[] b = new int[] { 16842931 };
    public static final int[] c = new int[] { 16843071 };
    /**
     * d holds no ids, so it has no valid position at all. Any constant used as an index into d
     * throws ArrayIndexOutOfBoundsException, including 0. Its length is 0 rather than null, so
     * code that loops over it simply does nothing.
     */
    public static final int[] d = new int[] { };
    public static final int[] e = new int[] { 2130903100, 2130903107, 2130903214, 2130903424, 2130903807, 2130903909 };
    public static final int[] f = new int[] { 2130903357, 2130903459 };
    /**
     * In mixed arrays such as g, the ids starting 168... sort ahead of those starting 213..., so
     * they always come first. Adding an id means placing it where its value falls. Every entry
     * after that point then moves up one position, and any constant that pointed past it must grow
     * by one.
     */
    public static final int[] g = new int[] { 16842994, 2130903155, 2130903156, 2130903572, 2130903573, 2130903657, 2130903767, 2130903769 };
    /**
     * h holds exactly the same six ids in the same order as u5, but the two are separate array
     * objects. Writing into one leaves the other unchanged, and h == u5 is false.
     */
    public static final int[] h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] i = new int[] { 16842960, 16843161 };
    /**
     * 16843161 is position 1 in i but position 0 in j and v5. This shows that one id gets whatever
     * position its order gives it within each array.
     */
    public static final int[] j = new int[] { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] k = new int[] { 16842964, 16843919, 16844096, 2130903337, 2130903358, 2130903560, 2130903561, 2130903797 };
    public static final int[] l = new int[] { 2130903791, 2130903792, 2130903794, 2130903795 };
    public static final int[] m = new int[] { 2130903558, 2130903559 };
    public static final int[] p = new int[] { 16843033, 2130903782, 2130903895, 2130903896 };
    public static final int[] q = new int[] { 16843074, 2130903891, 2130903892, 2130903893 };
    /**
     * r starts with 16842804, as do s, d7, i7 and Q3. Because it is the smallest id in each of
     * these arrays, it stays at position 0 however many larger ids follow.
     */
    public static final int[] r = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static final int[] s = new int[] { 16842804, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903321, 2130903322, 2130903323, 2130903324, 2130903326, 2130903327, 2130903328, 2130903329, 2130903382, 2130903404, 2130903413, 2130903494, 2130903565, 2130903847, 2130903875 };
    /**
     * t is the longest array here, with 127 entries at positions 0 to 126. No constant in this
     * class exceeds 64, so positions 65 through 126 of t have no named index and can only be read
     * by number.
     */
    public static final int[] t = new int[] { 16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903093, 2130903131, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903157, 2130903158, 2130903170, 2130903179, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903235, 2130903236, 2130903242, 2130903267, 2130903309, 2130903310, 2130903311, 2130903314, 2130903316, 2130903331, 2130903332, 2130903334, 2130903335, 2130903336, 2130903437, 2130903450, 2130903568, 2130903569, 2130903570, 2130903571, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903685, 2130903686, 2130903687, 2130903711, 2130903713, 2130903724, 2130903726, 2130903727, 2130903728, 2130903748, 2130903749, 2130903750, 2130903751, 2130903779, 2130903780, 2130903814, 2130903858, 2130903860, 2130903861, 2130903862, 2130903864, 2130903865, 2130903866, 2130903867, 2130903870, 2130903871, 2130903911, 2130903912, 2130903913, 2130903914, 2130903942, 2130903952, 2130903953, 2130903954, 2130903955, 2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903961 };
    public static final int[] u = new int[] { 2130903101, 2130903111, 2130903113, 2130903439, 2130903616, 2130903667, 2130903941 };
    public static final int[] v = new int[] { 16843065, 2130903429, 2130903454, 2130903626, 2130903760, 2130903762, 2130903921, 2130903924, 2130903926 };
    public static final int[] w = new int[] { 2130903109, 2130903337, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903432, 2130903678, 2130903680, 2130903681 };
    public static final int[] I = new int[] { 2130903467 };
    /**
     * J has 18 entries, and 2130903754 is at position 16 with 2130903757 right after it. J3 holds
     * only that pair, so the same two ids sit at positions 0 and 1 there. Each array needs its own
     * indexes even for identical ids.
     */
    public static final int[] J = new int[] { 16843039, 16843840, 2130903109, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124, 2130903126, 2130903127, 2130903128, 2130903419, 2130903678, 2130903680, 2130903681, 2130903684, 2130903754, 2130903757 };
    public static final int[] b0 = new int[] { 2130903079 };
    /**
     * c0 has 13 entries. g5 holds the same 2130903258 to 2130903264 ids plus 2130903260 and
     * 2130903263. As a result, 2130903261 is position 10 in c0 but position 3 in g5.
     */
    public static final int[] c0 = new int[] { 16843071, 16843072, 2130903161, 2130903162, 2130903163, 2130903165, 2130903166, 2130903167, 2130903258, 2130903259, 2130903261, 2130903262, 2130903264 };
    /**
     * e0 has 42 entries, at positions 0 to 41. It is one of the few arrays long enough for indexes
     * above 34, such as A6.
     */
    public static final int[] e0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903173, 2130903174, 2130903177, 2130903178, 2130903180, 2130903181, 2130903182, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903195, 2130903196, 2130903197, 2130903199, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903349, 2130903430, 2130903442, 2130903446, 2130903735, 2130903754, 2130903757, 2130903764, 2130903872, 2130903876 };
    public static final int[] U0 = new int[] { 2130903172, 2130903191, 2130903192, 2130903193, 2130903752, 2130903770, 2130903771 };
    public static final int[] c1 = new int[] { 2130903455, 2130903457, 2130903458 };
    public static final int[] d1 = new int[] { 2130903203, 2130903206 };
    public static final int[] g1 = new int[] { 2130903204, 2130903608, 2130903753 };
    /**
     * k1 has 20 entries. Its id 2130903897 is also the second-to-last entry of a, at position 27
     * there.
     */
    public static final int[] k1 = new int[] { 2130903218, 2130903219, 2130903265, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903369, 2130903415, 2130903619, 2130903743, 2130903745, 2130903798, 2130903897, 2130903899, 2130903900, 2130903910 };
    public static final int[] l1 = new int[] { 2130903502, 2130903503 };
    public static final int[] m1 = new int[] { 16843173, 16843551, 2130903080 };
    public static final int[] n1 = new int[] { 16843015, 2130903153, 2130903159, 2130903160 };
    /**
     * o1 and r1 share their first 13 ids. r1 then inserts 16843189 and 16843190, so 16843551 is
     * position 13 in o1 but position 15 in r1. r1 also adds 2130903308 and lacks o1's final
     * 2130903943, so their positions diverge further toward the end.
     */
    public static final int[] o1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903115, 2130903116, 2130903117, 2130903169, 2130903247, 2130903248, 2130903320, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903651, 2130903652, 2130903693, 2130903705, 2130903930, 2130903932, 2130903943 };
    /**
     * p1 has a long run of ids in common with o1 and r1, but it adds ids such as 16842965 to
     * 16842969 near the start. Its positions for the shared ids are therefore larger than theirs.
     */
    public static final int[] p1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903115, 2130903116, 2130903117, 2130903169, 2130903244, 2130903247, 2130903248, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903496, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903557 };
    public static final int[] q1 = new int[] { 2130903250, 2130903709 };
    public static final int[] r1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903115, 2130903116, 2130903117, 2130903169, 2130903247, 2130903248, 2130903308, 2130903320, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903651, 2130903652, 2130903693, 2130903705, 2130903930, 2130903932 };
    public static final int[] s1 = new int[] { 2130903490, 2130903796 };
    public static final int[] t1 = new int[] { 16842931, 2130903499, 2130903500, 2130903501, 2130903546, 2130903555, 2130903556 };
    public static final int[] u1 = new int[] { 2130903092, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294, 2130903296, 2130903297 };
    public static final int[] v1 = new int[] { 2130903090, 2130903091, 2130903114, 2130903221, 2130903325, 2130903418, 2130903778, 2130903879 };
    public static final int[] w1 = new int[] { 2130903217, 2130903337, 2130903367, 2130903430, 2130903764, 2130903768 };
    /**
     * C1 holds 2130903118 and 2130903119. V1 holds only the first of these, so both arrays agree
     * on position 0.
     */
    public static final int[] C1 = new int[] { 2130903118, 2130903119 };
    public static final int[] F1 = new int[] { 16842766, 2130903109, 2130903110, 2130903130, 2130903337, 2130903349, 2130903375, 2130903376, 2130903430, 2130903440, 2130903618, 2130903718, 2130903735, 2130903754, 2130903757, 2130903764, 2130903938 };
    public static final int[] V1 = new int[] { 2130903118 };
    public static final int[] X1 = new int[] { 2130903481, 2130903566 };
    public static final int[] a2 = new int[] { 2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411 };
    public static final int[] b2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903403, 2130903412, 2130903413, 2130903414, 2130903937 };
    public static final int[] c2 = new int[] { 16843017, 16843264, 2130903416 };
    public static final int[] g2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] h2 = new int[] { 16843173, 16844052 };
    public static final int[] i2 = new int[] { 2130903084, 2130903147, 2130903266, 2130903286, 2130903676, 2130903736, 2130903737, 2130903738, 2130903945 };
    public static final int[] j2 = new int[] { 2130903678, 2130903680, 2130903681, 2130903684 };
    /**
     * n2 has 18 entries and is the only one of n2, o2 and q2 that contains 16843552 and 16843553.
     * j7 equals n2 with its first entry removed, so an id at position p in j7 is at position p + 1
     * in n2.
     */
    public static final int[] n2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903288, 2130903417, 2130903651, 2130903653, 2130903930, 2130903932 };
    /**
     * o2 and q2 agree on their first 16 entries and then differ. o2 continues with 2130903947 to
     * 2130903950, while q2 continues with 2130903946 to 2130903949. This puts 2130903947 at
     * position 16 in o2 and position 17 in q2.
     */
    public static final int[] o2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903288, 2130903417, 2130903651, 2130903653, 2130903930, 2130903932, 2130903947, 2130903948, 2130903949, 2130903950 };
    public static final int[] p2 = new int[] { 2130903288, 2130903320, 2130903417, 2130903488, 2130903653, 2130903693, 2130903695, 2130903696, 2130903697, 2130903698, 2130903772, 2130903930 };
    public static final int[] q2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903288, 2130903417, 2130903651, 2130903653, 2130903930, 2130903932, 2130903946, 2130903947, 2130903948, 2130903949 };
    public static final int[] r2 = new int[] { 2130903417, 2130903653, 2130903654, 2130903655, 2130903669, 2130903671, 2130903672, 2130903934, 2130903935, 2130903936 };
    /**
     * s2 has 67 entries and skips 2130903535, which lies inside a run that o1, p1 and r1 keep.
     * Every entry of s2 after that point sits one position lower than its neighbours in an
     * unbroken run would.
     */
    public static final int[] s2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903115, 2130903116, 2130903117, 2130903169, 2130903247, 2130903248, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903617, 2130903621, 2130903625, 2130903629 };
    public static final int[] t2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903313, 2130903315, 2130903622, 2130903763 };
    public static final int[] u2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] v2 = new int[] { 2130903452, 2130903456 };
    public static final int[] w2 = new int[] { 16843436, 16843437 };
    public static final int[] x2 = new int[] { 2130903102, 2130903103, 2130903104, 2130903105 };
    public static final int[] y2 = new int[] { 2130903585, 2130903586, 2130903587, 2130903588, 2130903589 };
    public static final int[] z2 = new int[] { 16843296 };
    public static final int[] B2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903109, 2130903110, 2130903274, 2130903337, 2130903441, 2130903443, 2130903444, 2130903445, 2130903447, 2130903448, 2130903735, 2130903754, 2130903757, 2130903799, 2130903800 };
    public static final int[] V2 = new int[] { 2130903171, 2130903752, 2130903771 };
    public static final int[] Z2 = new int[] { 16843277, 2130903298, 2130903299, 2130903300, 2130903301, 2130903666, 2130903725, 2130903962, 2130903963, 2130903964 };
    public static final int[] i3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903465, 2130903474, 2130903475, 2130903482, 2130903483, 2130903487 };
    public static final int[] t3 = new int[] { 16843237, 2130903164, 2130903173, 2130903175, 2130903176, 2130903177, 2130903735, 2130903754, 2130903757, 2130903793, 2130903799, 2130903800 };
    /**
     * D3 and G3 hold the same two ids in the same order but are distinct arrays. y5 holds only
     * their second id, which is at position 0 there.
     */
    public static final int[] D3 = new int[] { 2130903159, 2130903939 };
    public static final int[] G3 = new int[] { 2130903159, 2130903939 };
    public static final int[] J3 = new int[] { 2130903754, 2130903757 };
    /**
     * M3 and Q3 differ only in their first entry. Positions 1 and 2 read the same two ids from
     * either array.
     */
    public static final int[] M3 = new int[] { 16843958, 16844159, 2130903565 };
    public static final int[] Q3 = new int[] { 16842804, 16844159, 2130903565 };
    public static final int[] U3 = new int[] { 2130903205, 2130903489 };
    public static final int[] V3 = new int[] { 2130903660, 2130903804, 2130903898 };
    public static final int[] Z3 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * a4 has 23 entries, mixing thirteen ids starting 168... with ten starting 213.... The first
     * id starting 213... is at position 13.
     */
    public static final int[] a4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903083, 2130903251, 2130903447, 2130903448, 2130903668, 2130903761, 2130903916 };
    public static final int[] b4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903717, 2130903801 };
    public static final int[] c4 = new int[] { 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635 };
    public static final int[] d4 = new int[] { 2130903085, 2130903320, 2130903650, 2130903652, 2130903693, 2130903930 };
    public static final int[] e4 = new int[] { 2130903670, 2130903673 };
    public static final int[] f4 = new int[] { 2130903088, 2130903287, 2130903496, 2130903636, 2130903651, 2130903765 };
    public static final int[] g4 = new int[] { 2130903302, 2130903497 };
    public static final int[] h4 = new int[] { 2130903844, 2130903845, 2130903846 };
    public static final int[] i4 = new int[] { 2130903109, 2130903337, 2130903464, 2130903469, 2130903470, 2130903473, 2130903485, 2130903486, 2130903487, 2130903493, 2130903623 };
    public static final int[] j4 = new int[] { 2130903423, 2130903624 };
    /**
     * k4 also has 23 entries. It shares 2130903464 and later ids with i4, but its three leading
     * smaller ids push each of them three or more positions further than in i4.
     */
    public static final int[] k4 = new int[] { 16842964, 16842973, 16843039, 2130903337, 2130903423, 2130903464, 2130903466, 2130903468, 2130903469, 2130903470, 2130903471, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903484, 2130903487, 2130903623, 2130903754, 2130903757 };
    public static final int[] G4 = new int[] { 2130903202, 2130903843 };
    public static final int[] H4 = new int[] { 2130903317, 2130903318, 2130903319, 2130903564, 2130903613, 2130903620, 2130903656, 2130903664, 2130903674, 2130903917, 2130903918, 2130903919 };
    public static final int[] I4 = new int[] { 16843126, 16843465, 2130903675 };
    /**
     * J4, L4, Q4, S4, P5, w5, y5 and z2 each hold a single id, so 0 is their only valid position.
     */
    public static final int[] J4 = new int[] { 2130903790 };
    public static final int[] K4 = new int[] { 16842972, 16843551, 2130903535, 2130903651, 2130903943 };
    public static final int[] L4 = new int[] { 2130903608 };
    public static final int[] N4 = new int[] { 2130903627, 2130903940 };
    public static final int[] O4 = new int[] { 2130903677, 2130903683 };
    public static final int[] P4 = new int[] { 16842948, 16842987, 16842993, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903498, 2130903734, 2130903777, 2130903783 };
    public static final int[] Q4 = new int[] { 2130903461 };
    public static final int[] S4 = new int[] { 2130903125 };
    public static final int[] U4 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130903207, 2130903243, 2130903303, 2130903420, 2130903449, 2130903495, 2130903721, 2130903722, 2130903746, 2130903747, 2130903802, 2130903811, 2130903944 };
    public static final int[] V4 = new int[] { 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279 };
    public static final int[] g5 = new int[] { 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903754, 2130903757, 2130903799, 2130903800 };
    /**
     * h5 has 22 entries, and its first id is 16842766, which also opens F1, Z3 and R5. Any index
     * above 21 is out of range for h5, including B0 = 22.
     */
    public static final int[] h5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903421, 2130903422, 2130903491, 2130903492, 2130903880, 2130903881, 2130903882, 2130903883, 2130903884, 2130903888, 2130903889, 2130903890, 2130903894, 2130903921, 2130903922, 2130903923, 2130903925 };
    public static final int[] i5 = new int[] { 2130903774, 2130903775, 2130903776 };
    public static final int[] j5 = new int[] { 16843039, 2130903072, 2130903086, 2130903106, 2130903109, 2130903110, 2130903337, 2130903614 };
    public static final int[] s5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130903712 };
    public static final int[] t5 = new int[] { 16842960, 2130903249 };
    /**
     * u5 duplicates h's six ids as a separate array. A change to one must be repeated in the other
     * if the two are meant to stay equal.
     */
    public static final int[] u5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] v5 = new int[] { 16843161 };
    public static final int[] w5 = new int[] { 2130903304 };
    public static final int[] x5 = new int[] { 16843044, 16843045, 16843074, 2130903766, 2130903781, 2130903812, 2130903813, 2130903815, 2130903885, 2130903886, 2130903887, 2130903920, 2130903927, 2130903928 };
    public static final int[] y5 = new int[] { 2130903939 };
    public static final int[] z5 = new int[] { 16842754, 16842994, 16843087 };
    /**
     * A5 has 26 entries. Its run from 2130903816 skips 2130903839, so 2130903840 is at position 23
     * rather than 24.
     */
    public static final int[] A5 = new int[] { 2130903816, 2130903817, 2130903818, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836, 2130903837, 2130903838, 2130903840, 2130903841, 2130903842 };
    public static final int[] B5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903404, 2130903413, 2130903847, 2130903875 };
    public static final int[] P5 = new int[] { 2130903873 };
    /**
     * R5 has 65 entries, at positions 0 to 64. The largest constant, c7 = 64, therefore fits
     * exactly as its last position. An index of 65 or more would throw, so adding a larger
     * constant requires R5 to grow first.
     */
    public static final int[] R5 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903359, 2130903425, 2130903426, 2130903427, 2130903428, 2130903433, 2130903434, 2130903435, 2130903436, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903706, 2130903707, 2130903708, 2130903714, 2130903715, 2130903716, 2130903754, 2130903757, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903808, 2130903809, 2130903810 };
    public static final int[] d7 = new int[] { 16842804, 2130903347, 2130903348 };
    /**
     * h7 has 30 entries, at positions 0 to 29. It shares six consecutive ids with a, two positions
     * later than in a.
     */
    public static final int[] h7 = new int[] { 16842927, 16843072, 2130903154, 2130903215, 2130903216, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903583, 2130903584, 2130903615, 2130903623, 2130903658, 2130903659, 2130903712, 2130903803, 2130903805, 2130903806, 2130903897, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907, 2130903908 };
    public static final int[] i7 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903109 };
    public static final int[] j7 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
    /**
     * k7 has 11 entries beginning with 16842960, an id that also opens t5 and p7. This makes
     * position 0 of all three arrays read the same attribute.
     */
    public static final int[] k7 = new int[] { 16842960, 2130903099, 2130903245, 2130903246, 2130903333, 2130903497, 2130903648, 2130903693, 2130903784, 2130903929, 2130903931 };
    public static final int[] l7 = new int[] { 2130903249, 2130903730, 2130903731, 2130903732, 2130903733 };
    public static final int[] m7 = new int[] { 16842752, 16842970, 2130903679, 2130903682, 2130903877 };
    public static final int[] n7 = new int[] { 16842964, 2130903109, 2130903110 };
    /**
     * o7 holds a single id, 16842948, which is also the first entry of o1, p1, r1 and s2 and the
     * second of t2 and P4.
     */
    public static final int[] o7 = new int[] { 16842948 };
    /**
     * p7 is the final array, with 3 entries. Indexes 0 to 2, such as x, y and z, are the only ones
     * in range for it.
     */
    public static final int[] p7 = new int[] { 16842960, 16842994, 16842995 };
}
