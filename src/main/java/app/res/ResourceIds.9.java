package app.res;

public final class ResourceIds {
    // Attribute id arrays and the indices of entries within them.
    public static final class Codes {
        public static final int codeA4, codeA5, codeAj, codeAk, codeAn, codeAo, codeAq, codeAr, codeB4, codeB5, codeB6, codeBo, codeBq, codeBr;
        public static final int codeC4, codeC5, codeC6, codeCj, codeCk, codeCn, codeCo, codeCq, codeCr, codeD4, codeD5, codeD6, codeDj, codeDk;
        public static final int codeDo, codeDq, codeDr, codeE4, codeE5, codeE6, codeEj, codeEk, codeEo, codeEr, codeF4, codeF5, codeF6, codeFo;
        public static final int codeFq, codeFr, codeG0, codeG4, codeG5, codeG6, codeGk, codeGo, codeGr, codeH0, codeH4, codeH5, codeH6, codeHj;
        public static final int codeHk, codeHo, codeHq, codeHr, codeHs, codeI4, codeI5, codeI6, codeIj, codeIo, codeIr, codeIs, codeJ4, codeJ5;
        public static final int codeJ6, codeJj, codeJk, codeJo, codeJr, codeJs, codeK4, codeK5, codeK6, codeKj, codeKo, codeKq, codeKr, codeKs;
        public static final int codeL4, codeL5, codeL6, codeLo, codeLr, codeLs, codeM5, codeM6, codeMj, codeMo, codeMp, codeMq, codeMr, codeMs;
        public static final int codeN4, codeN5, codeN6, codeNi, codeNj, codeNo, codeNq, codeNs, codeO4, codeO5, codeO6, codeOi, codeOj, codeOo;
        public static final int codeOp, codeOq, codeP4, codeP5, codeP6, codePj, codePp, codePq, codePr, codeQ4, codeQ5, codeQ6, codeQp, codeQq;
        public static final int codeQr, codeR4, codeR5, codeR6, codeRj, codeRq, codeRr, codeS4, codeS5, codeSd, codeSe, codeSj, codeSp, codeSq;
        public static final int codeSr, codeT4, codeT5, codeT6, codeTe, codeTi, codeTj, codeTp, codeTq, codeTr, codeU4, codeU5, codeU6;
        public static final int codeUd, codeUe, codeUi, codeUj, codeUo, codeUp, codeUq, codeUr, codeV4, codeV5, codeVd, codeVi, codeVj, codeVo;
        public static final int codeVp, codeVq, codeVr, codeW3, codeW4, codeW5, codeWd, codeWi, codeWj, codeWn, codeWo, codeWp, codeWq, codeWr;
        public static final int codeX3, codeX4, codeX5, codeXd, codeXj, codeXn, codeXo, codeXp, codeXq, codeY3, codeY4, codeY5, codeYj, codeYn;
        public static final int codeYo, codeYp, codeYq, codeYr, codeZ3, codeZ5, codeZd, codeZj, codeZn, codeZo, codeZp, codeZq, codeAs;

        static {
            codeA4 = 0;
            codeA5 = 9;
            codeAj = 20;
            codeAk = 2;
            codeAn = 0;
            codeAo = 7;
            codeAq = 7;
            codeAr = 40;
            codeB4 = 1;
            codeB5 = 10;
            codeB6 = 0;
            codeBo = 8;
            codeBq = 8;
            codeBr = 41;
            codeC4 = 2;
            codeC5 = 11;
            codeC6 = 1;
            codeCj = 0;
            codeCk = 0;
            codeCn = 0;
            codeCo = 9;
            codeCq = 9;
            codeCr = 42;
            codeD4 = 3;
            codeD5 = 12;
            codeD6 = 2;
            codeDj = 1;
            codeDk = 1;
            codeDo = 10;
            codeDq = 10;
            codeDr = 43;
            codeE4 = 4;
            codeE5 = 13;
            codeE6 = 3;
            codeEj = 2;
            codeEk = 2;
            codeEo = 11;
            codeEr = 44;
            codeF4 = 5;
            codeF5 = 14;
            codeF6 = 4;
            codeFo = 12;
            codeFq = 12;
            codeFr = 45;
            codeG0 = 0;
            codeG4 = 6;
            codeG5 = 15;
            codeG6 = 5;
            codeGk = 0;
            codeGo = 13;
            codeGr = 46;
            codeH0 = 1;
            codeH4 = 7;
            codeH5 = 16;
            codeH6 = 6;
            codeHj = 1;
            codeHk = 1;
            codeHo = 14;
            codeHq = 14;
            codeHr = 47;
            codeHs = 0;
            codeI4 = 8;
            codeI5 = 17;
            codeI6 = 7;
            codeIj = 2;
            codeIo = 15;
            codeIr = 48;
            codeIs = 1;
            codeJ4 = 9;
            codeJ5 = 18;
            codeJ6 = 8;
            codeJj = 3;
            codeJk = 0;
            codeJo = 16;
            codeJr = 49;
            codeJs = 2;
            codeK4 = 10;
            codeK5 = 19;
            codeK6 = 9;
            codeKj = 4;
            codeKo = 17;
            codeKq = 0;
            codeKr = 50;
            codeKs = 3;
            codeL4 = 11;
            codeL5 = 20;
            codeL6 = 10;
            codeLo = 18;
            codeLr = 51;
            codeLs = 4;
            codeM5 = 21;
            codeM6 = 11;
            codeMj = 6;
            codeMo = 19;
            codeMp = 0;
            codeMq = 0;
            codeMr = 52;
            codeMs = 5;
            codeN4 = 0;
            codeN5 = 22;
            codeN6 = 12;
            codeNi = 0;
            codeNj = 7;
            codeNo = 20;
            codeNq = 1;
            codeNs = 6;
            codeO4 = 1;
            codeO5 = 23;
            codeO6 = 13;
            codeOi = 1;
            codeOj = 8;
            codeOo = 21;
            codeOp = 0;
            codeOq = 2;
            codeP4 = 2;
            codeP5 = 24;
            codeP6 = 14;
            codePj = 9;
            codePp = 1;
            codePq = 3;
            codePr = 55;
            codeQ4 = 3;
            codeQ5 = 25;
            codeQ6 = 15;
            codeQp = 2;
            codeQq = 4;
            codeQr = 56;
            codeR4 = 4;
            codeR5 = 26;
            codeR6 = 16;
            codeRj = 0;
            codeRq = 5;
            codeRr = 57;
            codeS4 = 5;
            codeS5 = 27;
            codeSd = 0;
            codeSe = 0;
            codeSj = 1;
            codeSp = 0;
            codeSq = 6;
            codeSr = 58;
            codeT4 = 6;
            codeT5 = 28;
            codeT6 = 0;
            codeTe = 1;
            codeTi = 0;
            codeTj = 2;
            codeTp = 1;
            codeTq = 7;
            codeTr = 59;
            codeU4 = 7;
            codeU5 = 29;
            codeU6 = 1;
            codeUd = 2;
            codeUe = 2;
            codeUi = 1;
            codeUj = 3;
            codeUo = 0;
            codeUp = 2;
            codeUq = 8;
            codeUr = 60;
            codeV4 = 8;
            codeV5 = 30;
            codeVd = 3;
            codeVi = 2;
            codeVj = 4;
            codeVo = 1;
            codeVp = 3;
            codeVq = 9;
            codeVr = 61;
            codeW3 = 0;
            codeW4 = 9;
            codeW5 = 31;
            codeWd = 4;
            codeWi = 3;
            codeWj = 5;
            codeWn = 0;
            codeWo = 2;
            codeWp = 4;
            codeWq = 10;
            codeWr = 62;
            codeX3 = 1;
            codeX4 = 10;
            codeX5 = 32;
            codeXd = 5;
            codeXj = 6;
            codeXn = 1;
            codeXo = 3;
            codeXp = 5;
            codeXq = 11;
            codeY3 = 2;
            codeY4 = 11;
            codeY5 = 33;
            codeYj = 7;
            codeYn = 2;
            codeYo = 4;
            codeYp = 6;
            codeYq = 12;
            codeYr = 0;
            codeZ3 = 3;
            codeZ5 = 34;
            codeZd = 0;
            codeZj = 8;
            codeZn = 3;
            codeZo = 5;
            codeZp = 7;
            codeZq = 13;
            indexZr = 1;
            indexa4 = 4;
            indexa6 = 35;
            indexae = 1;
            indexak = 9;
            indexao = 4;
            indexap = 6;
            indexaq = 8;
            indexar = 14;
            codeAs = 2;
            indexb4 = 5;
            indexb6 = 36;
            indexbo = 5;
            indexbp = 7;
            indexbq = 9;
            indexbr = 15;
            indexc4 = 6;
            indexc6 = 37;
            indexce = 0;
            indexck = 0;
            indexco = 6;
            indexcq = 10;
            indexcr = 16;
            indexde = 1;
            indexdk = 1;
            indexdo = 7;
            indexdq = 11;
            indexdr = 17;
            indexe6 = 39;
            indexee = 2;
            indexej = 0;
            indexek = 2;
            indexeo = 8;
            indexeq = 12;
            indexer = 18;
            indexf4 = 1;
            indexf6 = 40;
            indexfe = 3;
            indexfk = 3;
            indexfm = 0;
            indexfn = 0;
            indexfo = 9;
            indexfq = 13;
            indexfr = 19;
            indexg4 = 2;
            indexg5 = 3;
            indexg6 = 41;
            indexge = 4;
            indexgj = 0;
            indexgk = 4;
            indexgm = 1;
            indexgq = 14;
            indexgr = 20;
            indexh4 = 3;
            indexhe = 5;
            indexhj = 1;
            indexhk = 5;
            indexhm = 2;
            indexhn = 0;
            indexho = 0;
            indexhq = 15;
            indexhr = 21;
            indexi4 = 4;
            indexi6 = 0;
            indexie = 6;
            indexij = 2;
            indexik = 6;
            indexim = 3;
            indexin = 1;
            indexio = 1;
            indexiq = 16;
            indexir = 22;
            indexj4 = 5;
            indexj6 = 1;
            indexje = 7;
            indexjj = 3;
            indexjm = 4;
            indexjo = 2;
            indexjq = 17;
            indexjr = 23;
            indexk4 = 6;
            indexk6 = 2;
            indexke = 8;
            indexkj = 4;
            indexkm = 5;
            indexko = 3;
            indexkq = 18;
            indexkr = 24;
            indexl4 = 7;
            indexl6 = 3;
            indexle = 9;
            indexlj = 5;
            indexlm = 6;
            indexlo = 4;
            indexlq = 19;
            indexlr = 25;
            indexm4 = 8;
            indexm6 = 4;
            indexme = 10;
            indexmj = 6;
            indexmk = 10;
            indexmm = 7;
            indexmo = 5;
            indexmq = 20;
            indexmr = 26;
            indexn6 = 5;
            indexne = 11;
            indexnj = 7;
            indexnk = 11;
            indexnm = 8;
            indexno = 6;
            indexnq = 21;
            indexnr = 27;
            indexo4 = 0;
            indexo6 = 6;
            indexoe = 12;
            indexoj = 8;
            indexom = 9;
            indexoq = 22;
            indexor = 28;
            indexp4 = 1;
            indexpj = 9;
            indexpk = 0;
            indexpm = 10;
            indexpq = 23;
            indexpr = 29;
            indexq4 = 2;
            indexq6 = 0;
            indexqj = 10;
            indexqk = 1;
            indexqm = 11;
            indexqo = 9;
            indexqq = 24;
            indexqr = 30;
            indexr4 = 3;
            indexr5 = 0;
            indexr6 = 1;
            indexre = 15;
            indexrj = 11;
            indexrm = 12;
            indexro = 10;
            indexrq = 25;
            indexrr = 31;
            indexs0 = 0;
            indexs4 = 4;
            indexs5 = 1;
            indexs6 = 2;
            indexse = 16;
            indexsj = 12;
            indexsk = 0;
            indexsm = 13;
            indexsr = 32;
            indext0 = 1;
            indext4 = 5;
            indext5 = 2;
            indextj = 13;
            indextk = 1;
            indextm = 14;
            indexto = 0;
            indextq = 0;
            indextr = 33;
            indexu0 = 2;
            indexu4 = 6;
            indexu5 = 3;
            indexu6 = 0;
            indexue = 0;
            indexuj = 14;
            indexum = 15;
            indexuq = 1;
            indexur = 34;
            indexv0 = 3;
            indexv4 = 7;
            indexv5 = 4;
            indexv6 = 1;
            indexvj = 15;
            indexvk = 0;
            indexvm = 16;
            indexvo = 2;
            indexvq = 2;
            indexvr = 35;
            indexw0 = 4;
            indexw4 = 8;
            indexw5 = 5;
            indexwe = 0;
            indexwf = 0;
            indexwj = 16;
            indexwk = 1;
            indexwm = 17;
            indexwo = 3;
            indexwq = 3;
            indexwr = 36;
            indexx0 = 5;
            indexx4 = 9;
            indexx5 = 6;
            indexx6 = 0;
            indexxe = 1;
            indexxf = 1;
            indexxm = 18;
            indexxo = 4;
            indexxq = 4;
            indexxr = 37;
            indexy0 = 6;
            indexy4 = 10;
            indexy5 = 7;
            indexy6 = 1;
            indexyf = 2;
            indexyk = 0;
            indexym = 19;
            indexyo = 5;
            indexyq = 5;
            indexyr = 38;
            indexz0 = 7;
            indexz5 = 8;
            indexz6 = 2;
            indexzj = 19;
            indexzk = 1;
            indexzm = 20;
            indexzo = 6;
            indexzq = 6;
            indexzr = 39;
            attrsa = new int[]{
                    2130968639,
                    2130968646,
                    2130968647,
                    2130968816,
                    2130968817,
                    2130968818,
                    2130968819,
                    2130968820,
                    2130968821,
                    2130968860,
                    2130968879,
                    2130968880,
                    2130968904,
                    2130968989,
                    2130968996,
                    2130969003,
                    2130969004,
                    2130969007,
                    2130969020,
                    2130969047,
                    2130969199,
                    2130969273,
                    2130969319,
                    2130969327,
                    2130969328,
                    2130969426,
                    2130969429,
                    2130969520,
                    2130969530
            };
            attrsE = new int[]{
                    16842931
            };
            attrsG = new int[]{
                    16843071
            };
            attrsI = new int[0];
            attrsJ = new int[]{
                    2130968639,
                    2130968646,
                    2130968773,
                    2130968989,
                    2130969429,
                    2130969530
            };
            attrsQ = new int[]{
                    2130968924,
                    2130969030
            };
            attrsT = new int[]{
                    16842994,
                    2130968698,
                    2130968699,
                    2130969173,
                    2130969174,
                    2130969269,
                    2130969388,
                    2130969390
            };
            attrsc0 = new int[]{
                    16843036,
                    16843156,
                    16843157,
                    16843158,
                    16843532,
                    16843533
            };
            attrsj0 = new int[]{
                    16842960,
                    16843161
            };
            attrsm0 = new int[]{
                    16843161,
                    16843849,
                    16843850,
                    16843851
            };
            attrsr0 = new int[]{
                    16842964,
                    16843919,
                    16844096,
                    2130968904,
                    2130968925,
                    2130969163,
                    2130969164,
                    2130969418
            };
            attrsA0 = new int[]{
                    2130969412,
                    2130969413,
                    2130969415,
                    2130969416
            };
            attrsF0 = new int[]{
                    2130969159,
                    2130969160
            };
            attrsI0 = new int[]{
                    16843033,
                    2130969403,
                    2130969518,
                    2130969519
            };
            attrsN0 = new int[]{
                    16843074,
                    2130969514,
                    2130969515,
                    2130969516
            };
            attrsS0 = new int[]{
                    16842804,
                    16843117,
                    16843118,
                    16843119,
                    16843120,
                    16843666,
                    16843667
            };
            attrsa1 = new int[]{
                    16842804,
                    2130968633,
                    2130968634,
                    2130968635,
                    2130968636,
                    2130968637,
                    2130968888,
                    2130968889,
                    2130968890,
                    2130968891,
                    2130968893,
                    2130968894,
                    2130968895,
                    2130968896,
                    2130968907,
                    2130968948,
                    2130968970,
                    2130968979,
                    2130969091,
                    2130969166,
                    2130969470,
                    2130969498
            };
            attrsx1 = new int[]{
                    16842839,
                    16842926,
                    2130968576,
                    2130968577,
                    2130968578,
                    2130968579,
                    2130968580,
                    2130968581,
                    2130968582,
                    2130968583,
                    2130968584,
                    2130968585,
                    2130968586,
                    2130968587,
                    2130968588,
                    2130968590,
                    2130968591,
                    2130968592,
                    2130968593,
                    2130968594,
                    2130968595,
                    2130968596,
                    2130968597,
                    2130968598,
                    2130968599,
                    2130968600,
                    2130968601,
                    2130968602,
                    2130968603,
                    2130968604,
                    2130968605,
                    2130968606,
                    2130968607,
                    2130968608,
                    2130968612,
                    2130968613,
                    2130968614,
                    2130968615,
                    2130968616,
                    2130968630,
                    2130968672,
                    2130968691,
                    2130968692,
                    2130968693,
                    2130968694,
                    2130968695,
                    2130968701,
                    2130968702,
                    2130968724,
                    2130968733,
                    2130968781,
                    2130968782,
                    2130968783,
                    2130968784,
                    2130968785,
                    2130968786,
                    2130968787,
                    2130968794,
                    2130968795,
                    2130968802,
                    2130968831,
                    2130968874,
                    2130968875,
                    2130968876,
                    2130968881,
                    2130968883,
                    2130968898,
                    2130968899,
                    2130968901,
                    2130968902,
                    2130968903,
                    2130969003,
                    2130969018,
                    2130969169,
                    2130969170,
                    2130969171,
                    2130969172,
                    2130969175,
                    2130969176,
                    2130969177,
                    2130969178,
                    2130969179,
                    2130969180,
                    2130969181,
                    2130969182,
                    2130969183,
                    2130969297,
                    2130969298,
                    2130969299,
                    2130969318,
                    2130969320,
                    2130969334,
                    2130969336,
                    2130969337,
                    2130969338,
                    2130969362,
                    2130969363,
                    2130969364,
                    2130969365,
                    2130969400,
                    2130969401,
                    2130969436,
                    2130969481,
                    2130969483,
                    2130969484,
                    2130969485,
                    2130969487,
                    2130969488,
                    2130969489,
                    2130969490,
                    2130969493,
                    2130969494,
                    2130969532,
                    2130969533,
                    2130969534,
                    2130969535,
                    2130969578,
                    2130969587,
                    2130969588,
                    2130969589,
                    2130969590,
                    2130969591,
                    2130969592,
                    2130969593,
                    2130969594,
                    2130969595,
                    2130969596
            };
            attrsV3 = new int[]{
                    2130968640,
                    2130968650,
                    2130968652,
                    2130969005,
                    2130969236,
                    2130969278,
                    2130969577
            };
            attrsd4 = new int[]{
                    16843065,
                    2130968994,
                    2130969021,
                    2130969248,
                    2130969378,
                    2130969381,
                    2130969544,
                    2130969547,
                    2130969549
            };
            attrsn4 = new int[]{
                    2130968648,
                    2130968904,
                    2130968936,
                    2130968937,
                    2130968938,
                    2130968939,
                    2130968940,
                    2130968997,
                    2130969291,
                    2130969293,
                    2130969294
            };
            attrsz4 = new int[]{
                    2130968648,
                    2130968904,
                    2130969039,
                    2130969042,
                    2130969044,
                    2130969045,
                    2130969048,
                    2130969060,
                    2130969061,
                    2130969062,
                    2130969090,
                    2130969245
            };
            attrsM4 = new int[]{
                    16843840,
                    2130968648,
                    2130968660,
                    2130968661,
                    2130968662,
                    2130968663,
                    2130968664,
                    2130968666,
                    2130968667,
                    2130968668,
                    2130968984,
                    2130969372,
                    2130969375
            };
            attrsa5 = new int[]{
                    2130968617
            };
            attrsc5 = new int[]{
                    16843071,
                    16843072,
                    2130968712,
                    2130968713,
                    2130968714,
                    2130968716,
                    2130968717,
                    2130968718,
                    2130968822,
                    2130968823,
                    2130968825,
                    2130968826,
                    2130968828
            };
            attrsq5 = new int[]{
                    16842804,
                    16842901,
                    16842904,
                    16842923,
                    16843039,
                    16843087,
                    16843237,
                    2130968727,
                    2130968728,
                    2130968731,
                    2130968732,
                    2130968734,
                    2130968735,
                    2130968736,
                    2130968738,
                    2130968739,
                    2130968740,
                    2130968741,
                    2130968742,
                    2130968743,
                    2130968744,
                    2130968749,
                    2130968750,
                    2130968751,
                    2130968753,
                    2130968766,
                    2130968767,
                    2130968768,
                    2130968769,
                    2130968770,
                    2130968771,
                    2130968772,
                    2130968916,
                    2130968995,
                    2130969008,
                    2130969012,
                    2130969351,
                    2130969372,
                    2130969375,
                    2130969384,
                    2130969495,
                    2130969499
            };
            attrsh6 = new int[]{
                    2130968726,
                    2130968745,
                    2130968746,
                    2130968747,
                    2130969369,
                    2130969391,
                    2130969392
            };
            attrsp6 = new int[]{
                    2130969022,
                    2130969024,
                    2130969028
            };
            attrst6 = new int[]{
                    2130968762,
                    2130968765
            };
            attrsw6 = new int[]{
                    2130968763,
                    2130969226,
                    2130969370
            };
            attrsA6 = new int[]{
                    2130968777,
                    2130968778,
                    2130968829,
                    2130968927,
                    2130968928,
                    2130968929,
                    2130968930,
                    2130968931,
                    2130968932,
                    2130968933,
                    2130969241,
                    2130969356,
                    2130969358,
                    2130969419,
                    2130969520,
                    2130969521,
                    2130969531
            };
            attrsS6 = new int[]{
                    2130969103,
                    2130969104
            };
            attrsV6 = new int[]{
                    16843173,
                    16843551,
                    16844359,
                    2130968618,
                    2130969087
            };
            attrsb7 = new int[]{
                    16843015,
                    2130968696,
                    2130968703,
                    2130968704
            };
            attrsg7 = new int[]{
                    16842948,
                    16842960,
                    16842972,
                    16842996,
                    16842997,
                    16842999,
                    16843000,
                    16843001,
                    16843002,
                    16843039,
                    16843040,
                    16843071,
                    16843072,
                    16843551,
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843701,
                    16843702,
                    16843770,
                    16843840,
                    2130968622,
                    2130968654,
                    2130968655,
                    2130968656,
                    2130968720,
                    2130968811,
                    2130968812,
                    2130968887,
                    2130968950,
                    2130968951,
                    2130968952,
                    2130968953,
                    2130968954,
                    2130968955,
                    2130968956,
                    2130968957,
                    2130968958,
                    2130968959,
                    2130968960,
                    2130968961,
                    2130968962,
                    2130968964,
                    2130968965,
                    2130968966,
                    2130968967,
                    2130968968,
                    2130969105,
                    2130969106,
                    2130969107,
                    2130969108,
                    2130969109,
                    2130969110,
                    2130969111,
                    2130969112,
                    2130969113,
                    2130969114,
                    2130969115,
                    2130969116,
                    2130969117,
                    2130969118,
                    2130969119,
                    2130969120,
                    2130969121,
                    2130969122,
                    2130969123,
                    2130969124,
                    2130969125,
                    2130969126,
                    2130969127,
                    2130969128,
                    2130969129,
                    2130969130,
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969136,
                    2130969137,
                    2130969138,
                    2130969139,
                    2130969140,
                    2130969141,
                    2130969142,
                    2130969143,
                    2130969144,
                    2130969145,
                    2130969146,
                    2130969148,
                    2130969149,
                    2130969150,
                    2130969151,
                    2130969152,
                    2130969153,
                    2130969154,
                    2130969155,
                    2130969263,
                    2130969264,
                    2130969305,
                    2130969312,
                    2130969553,
                    2130969555,
                    2130969579
            };
            attrsn9 = new int[]{
                    16842948,
                    16842965,
                    16842966,
                    16842967,
                    16842968,
                    16842969,
                    16842972,
                    16843039,
                    16843040,
                    16843071,
                    16843072,
                    16843699,
                    16843700,
                    16843840,
                    2130968654,
                    2130968655,
                    2130968656,
                    2130968720,
                    2130968808,
                    2130968811,
                    2130968812,
                    2130968950,
                    2130968951,
                    2130968952,
                    2130968953,
                    2130968954,
                    2130968955,
                    2130968956,
                    2130968957,
                    2130968958,
                    2130968959,
                    2130968960,
                    2130968961,
                    2130968962,
                    2130968964,
                    2130968965,
                    2130968966,
                    2130968967,
                    2130968968,
                    2130969097,
                    2130969105,
                    2130969106,
                    2130969107,
                    2130969108,
                    2130969109,
                    2130969110,
                    2130969111,
                    2130969112,
                    2130969113,
                    2130969114,
                    2130969115,
                    2130969116,
                    2130969117,
                    2130969118,
                    2130969119,
                    2130969120,
                    2130969121,
                    2130969122,
                    2130969123,
                    2130969124,
                    2130969125,
                    2130969126,
                    2130969127,
                    2130969128,
                    2130969129,
                    2130969130,
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969136,
                    2130969137,
                    2130969138,
                    2130969139,
                    2130969140,
                    2130969141,
                    2130969142,
                    2130969143,
                    2130969144,
                    2130969145,
                    2130969146,
                    2130969148,
                    2130969149,
                    2130969150,
                    2130969151,
                    2130969152,
                    2130969153,
                    2130969154,
                    2130969155,
                    2130969158
            };
            attrsbb = new int[]{
                    2130968814,
                    2130969316
            };
            attrseb = new int[]{
                    16842948,
                    16842960,
                    16842972,
                    16842996,
                    16842997,
                    16842999,
                    16843000,
                    16843001,
                    16843002,
                    16843039,
                    16843040,
                    16843071,
                    16843072,
                    16843189,
                    16843190,
                    16843551,
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843701,
                    16843702,
                    16843770,
                    16843840,
                    2130968622,
                    2130968654,
                    2130968655,
                    2130968656,
                    2130968720,
                    2130968811,
                    2130968812,
                    2130968873,
                    2130968887,
                    2130968950,
                    2130968951,
                    2130968952,
                    2130968953,
                    2130968954,
                    2130968955,
                    2130968956,
                    2130968957,
                    2130968958,
                    2130968959,
                    2130968960,
                    2130968961,
                    2130968962,
                    2130968964,
                    2130968965,
                    2130968966,
                    2130968967,
                    2130968968,
                    2130969105,
                    2130969106,
                    2130969107,
                    2130969108,
                    2130969109,
                    2130969110,
                    2130969111,
                    2130969112,
                    2130969113,
                    2130969114,
                    2130969115,
                    2130969116,
                    2130969117,
                    2130969118,
                    2130969119,
                    2130969120,
                    2130969121,
                    2130969122,
                    2130969123,
                    2130969124,
                    2130969125,
                    2130969126,
                    2130969127,
                    2130969128,
                    2130969129,
                    2130969130,
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969136,
                    2130969137,
                    2130969138,
                    2130969139,
                    2130969140,
                    2130969141,
                    2130969142,
                    2130969143,
                    2130969144,
                    2130969145,
                    2130969146,
                    2130969148,
                    2130969149,
                    2130969150,
                    2130969151,
                    2130969152,
                    2130969153,
                    2130969154,
                    2130969155,
                    2130969263,
                    2130969264,
                    2130969305,
                    2130969312,
                    2130969553,
                    2130969555
            };
            attrsnd = new int[]{
                    2130969065,
                    2130969417
            };
            attrsqd = new int[]{
                    16842931,
                    2130969100,
                    2130969101,
                    2130969102,
                    2130969147,
                    2130969156,
                    2130969157
            };
            attrsyd = new int[]{
                    2130968629,
                    2130968854,
                    2130968855,
                    2130968856,
                    2130968857,
                    2130968858,
                    2130968859,
                    2130968861,
                    2130968862
            };
            attrsId = new int[]{
                    2130968627,
                    2130968628,
                    2130968653,
                    2130968780,
                    2130968892,
                    2130968983,
                    2130969399,
                    2130969502
            };
            attrsRd = new int[]{
                    2130968776,
                    2130968904,
                    2130968934,
                    2130968995,
                    2130969384,
                    2130969389
            };
            attrsYd = new int[]{
                    2130968658,
                    2130968659
            };
            attrsbe = new int[]{
                    16842766,
                    2130968648,
                    2130968649,
                    2130968671,
                    2130968904,
                    2130968916,
                    2130968941,
                    2130968942,
                    2130968995,
                    2130969006,
                    2130969238,
                    2130969326,
                    2130969351,
                    2130969372,
                    2130969375,
                    2130969384,
                    2130969573
            };
            attrste = new int[]{
                    2130968658
            };
            attrsve = new int[]{
                    2130969056,
                    2130969167
            };
            attrsye = new int[]{
                    2130968971,
                    2130968972,
                    2130968973,
                    2130968974,
                    2130968975,
                    2130968976,
                    2130968977
            };
            attrsGe = new int[]{
                    16844082,
                    16844083,
                    16844095,
                    16844143,
                    16844144,
                    2130968969,
                    2130968978,
                    2130968979,
                    2130968980,
                    2130969560
            };
            attrsRe = new int[]{
                    16843017,
                    16843264,
                    2130968981
            };
            attrsVe = new int[]{
                    16843165,
                    16843166,
                    16843169,
                    16843170,
                    16843171,
                    16843172,
                    16843265,
                    16843275,
                    16844048,
                    16844049,
                    16844050,
                    16844051
            };
            attrsif = new int[]{
                    16843173,
                    16844052
            };
            attrslf = new int[]{
                    2130968620,
                    2130968690,
                    2130968830,
                    2130968851,
                    2130969289,
                    2130969352,
                    2130969353,
                    2130969354,
                    2130969581
            };
            attrsvf = new int[]{
                    2130969291,
                    2130969293,
                    2130969294
            };
            attrszf = new int[]{
                    16843551,
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840,
                    2130968853,
                    2130968982,
                    2130969263,
                    2130969265,
                    2130969553,
                    2130969555
            };
            attrsSf = new int[]{
                    16843551,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840,
                    2130968853,
                    2130968982,
                    2130969263,
                    2130969265,
                    2130969553,
                    2130969555,
                    2130969583,
                    2130969584,
                    2130969585,
                    2130969586
            };
            attrsng = new int[]{
                    2130968853,
                    2130968887,
                    2130968982,
                    2130969063,
                    2130969265,
                    2130969305,
                    2130969307,
                    2130969308,
                    2130969309,
                    2130969310,
                    2130969393,
                    2130969553
            };
            attrsAg = new int[]{
                    16843551,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840,
                    2130968853,
                    2130968982,
                    2130969263,
                    2130969265,
                    2130969553,
                    2130969555,
                    2130969582,
                    2130969583,
                    2130969584,
                    2130969585
            };
            attrsVg = new int[]{
                    2130968982,
                    2130969265,
                    2130969266,
                    2130969267,
                    2130969280,
                    2130969282,
                    2130969283,
                    2130969557,
                    2130969558,
                    2130969559
            };
            attrsgh = new int[]{
                    16842948,
                    16842996,
                    16842997,
                    16842999,
                    16843000,
                    16843001,
                    16843002,
                    16843701,
                    16843702,
                    2130968654,
                    2130968655,
                    2130968656,
                    2130968720,
                    2130968811,
                    2130968812,
                    2130969105,
                    2130969106,
                    2130969107,
                    2130969108,
                    2130969109,
                    2130969110,
                    2130969111,
                    2130969112,
                    2130969113,
                    2130969114,
                    2130969115,
                    2130969116,
                    2130969117,
                    2130969118,
                    2130969119,
                    2130969120,
                    2130969121,
                    2130969122,
                    2130969123,
                    2130969124,
                    2130969125,
                    2130969126,
                    2130969127,
                    2130969128,
                    2130969129,
                    2130969130,
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969137,
                    2130969138,
                    2130969139,
                    2130969140,
                    2130969141,
                    2130969142,
                    2130969143,
                    2130969144,
                    2130969145,
                    2130969146,
                    2130969148,
                    2130969149,
                    2130969150,
                    2130969151,
                    2130969152,
                    2130969153,
                    2130969154,
                    2130969155,
                    2130969237,
                    2130969243,
                    2130969247,
                    2130969253
            };
            attrsxi = new int[]{
                    16842927,
                    16842948,
                    16843046,
                    16843047,
                    16843048,
                    2130968880,
                    2130968882,
                    2130969244,
                    2130969382
            };
            attrsHi = new int[]{
                    16842931,
                    16842996,
                    16842997,
                    16843137
            };
            attrsMi = new int[]{
                    2130969019,
                    2130969023
            };
            attrsPi = new int[]{
                    16843436,
                    16843437
            };
            attrsSi = new int[]{
                    2130968641,
                    2130968642,
                    2130968643,
                    2130968644
            };
            attrsXi = new int[]{
                    2130969203,
                    2130969204,
                    2130969205,
                    2130969206,
                    2130969207
            };
            attrsdj = new int[]{
                    16843296
            };
            attrsfj = new int[]{
                    16842964,
                    16843191,
                    16843192,
                    16843193,
                    16843194,
                    16843237,
                    2130968648,
                    2130968649,
                    2130968838,
                    2130968904,
                    2130969007,
                    2130969009,
                    2130969010,
                    2130969011,
                    2130969013,
                    2130969014,
                    2130969351,
                    2130969372,
                    2130969375,
                    2130969420,
                    2130969421
            };
            attrsBj = new int[]{
                    2130968725,
                    2130969369,
                    2130969392
            };
            attrsFj = new int[]{
                    16843277,
                    2130968863,
                    2130968864,
                    2130968865,
                    2130968866,
                    2130969277,
                    2130969335,
                    2130969597,
                    2130969598,
                    2130969599
            };
            attrsQj = new int[]{
                    16843191,
                    16843192,
                    16843193,
                    16843194,
                    2130969040,
                    2130969049,
                    2130969050,
                    2130969057,
                    2130969058,
                    2130969062
            };
            attrsbk = new int[]{
                    16843237,
                    2130968715,
                    2130968727,
                    2130968729,
                    2130968730,
                    2130968731,
                    2130969351,
                    2130969372,
                    2130969375,
                    2130969414,
                    2130969420,
                    2130969421
            };
            attrsok = new int[]{
                    2130968703,
                    2130969574
            };
            attrsrk = new int[]{
                    2130968703,
                    2130969574
            };
            attrsuk = new int[]{
                    2130969372,
                    2130969375
            };
            attrsxk = new int[]{
                    16843958,
                    16844159,
                    2130969166
            };
            attrsBk = new int[]{
                    16842804,
                    16844159,
                    2130969166
            };
            attrsFk = new int[]{
                    2130968764,
                    2130969064
            };
            attrsIk = new int[]{
                    2130969272
            };
            attrsKk = new int[]{
                    16842766,
                    16842960,
                    16843156,
                    16843230,
                    16843231,
                    16843232
            };
            attrsRk = new int[]{
                    16842754,
                    16842766,
                    16842960,
                    16843014,
                    16843156,
                    16843230,
                    16843231,
                    16843233,
                    16843234,
                    16843235,
                    16843236,
                    16843237,
                    16843375,
                    2130968589,
                    2130968609,
                    2130968611,
                    2130968619,
                    2130968815,
                    2130969013,
                    2130969014,
                    2130969279,
                    2130969379,
                    2130969537
            };
            attrspl = new int[]{
                    16842926,
                    16843052,
                    16843053,
                    16843054,
                    16843055,
                    16843056,
                    16843057,
                    2130969324,
                    2130969424
            };
            attrszl = new int[]{
                    2130969254,
                    2130969255,
                    2130969256,
                    2130969257,
                    2130969258,
                    2130969259
            };
            attrsGl = new int[]{
                    2130968622,
                    2130968887,
                    2130969262,
                    2130969264,
                    2130969305,
                    2130969553
            };
            attrsNl = new int[]{
                    2130969281,
                    2130969284
            };
            attrsQl = new int[]{
                    2130968625,
                    2130968852,
                    2130969097,
                    2130969260,
                    2130969263,
                    2130969385
            };
            attrsXl = new int[]{
                    2130968867,
                    2130969098
            };
            attrsam = new int[]{
                    2130969467,
                    2130969468,
                    2130969469
            };
            attrsem = new int[]{
                    16842964,
                    16842973,
                    16843039,
                    2130968904,
                    2130968988,
                    2130969039,
                    2130969041,
                    2130969043,
                    2130969044,
                    2130969045,
                    2130969046,
                    2130969049,
                    2130969050,
                    2130969051,
                    2130969052,
                    2130969053,
                    2130969054,
                    2130969055,
                    2130969059,
                    2130969062,
                    2130969245,
                    2130969372,
                    2130969375
            };
            attrsCm = new int[]{
                    2130968761,
                    2130969466
            };
            attrsFm = new int[]{
                    2130968884,
                    2130968885,
                    2130968886,
                    2130969165,
                    2130969232,
                    2130969242,
                    2130969268,
                    2130969275,
                    2130969285,
                    2130969540,
                    2130969541,
                    2130969542
            };
            attrsSm = new int[]{
                    16843126,
                    16843465,
                    2130969288
            };
            attrsWm = new int[]{
                    2130969411
            };
            attrsYm = new int[]{
                    16842972,
                    16843551,
                    2130969136,
                    2130969263,
                    2130969579
            };
            attrsen = new int[]{
                    2130969226
            };
            attrsgn = new int[]{
                    2130969251,
                    2130969576
            };
            attrsjn = new int[]{
                    2130969290,
                    2130969296
            };
            attrsmn = new int[]{
                    16842948,
                    16842987,
                    16842993,
                    2130968943,
                    2130968944,
                    2130968945,
                    2130968946,
                    2130968947,
                    2130969099,
                    2130969348,
                    2130969398,
                    2130969404
            };
            attrszn = new int[]{
                    2130969031
            };
            attrsBn = new int[]{
                    2130968665
            };
            attrsDn = new int[]{
                    16842970,
                    16843039,
                    16843296,
                    16843364,
                    2130968766,
                    2130968807,
                    2130968869,
                    2130968985,
                    2130969015,
                    2130969096,
                    2130969331,
                    2130969332,
                    2130969360,
                    2130969361,
                    2130969425,
                    2130969433,
                    2130969580
            };
            attrsVn = new int[]{
                    2130968833,
                    2130968834,
                    2130968835,
                    2130968836,
                    2130968837,
                    2130968839,
                    2130968840,
                    2130968841,
                    2130968842,
                    2130968843
            };
            attrsgo = new int[]{
                    2130968822,
                    2130968823,
                    2130968824,
                    2130968825,
                    2130968826,
                    2130968827,
                    2130968828,
                    2130969372,
                    2130969375,
                    2130969420,
                    2130969421
            };
            attrsso = new int[]{
                    16842766,
                    16842788,
                    16843078,
                    16843486,
                    16843487,
                    2130968986,
                    2130968987,
                    2130969088,
                    2130969089,
                    2130969503,
                    2130969504,
                    2130969505,
                    2130969506,
                    2130969507,
                    2130969511,
                    2130969512,
                    2130969513,
                    2130969517,
                    2130969544,
                    2130969545,
                    2130969546,
                    2130969548
            };
            attrsPo = new int[]{
                    2130969395,
                    2130969396,
                    2130969397
            };
            attrsTo = new int[]{
                    16843039,
                    2130968610,
                    2130968623,
                    2130968645,
                    2130968648,
                    2130968649,
                    2130968904,
                    2130969233
            };
            attrscp = new int[]{
                    16842930,
                    16843126,
                    16843131,
                    16843362,
                    2130969319
            };
            attrsip = new int[]{
                    16842960,
                    2130968813
            };
            attrslp = new int[]{
                    16843036,
                    16843156,
                    16843157,
                    16843158,
                    16843532,
                    16843533
            };
            attrssp = new int[]{
                    16843161
            };
            attrsup = new int[]{
                    2130968870
            };
            attrswp = new int[]{
                    16843044,
                    16843045,
                    16843074,
                    2130969386,
                    2130969402,
                    2130969434,
                    2130969435,
                    2130969437,
                    2130969508,
                    2130969509,
                    2130969510,
                    2130969543,
                    2130969550,
                    2130969551
            };
            attrsLp = new int[]{
                    2130969574
            };
            attrsNp = new int[]{
                    16842754,
                    16842994,
                    16843087
            };
            attrsRp = new int[]{
                    2130969438,
                    2130969439,
                    2130969440,
                    2130969441,
                    2130969442,
                    2130969443,
                    2130969444,
                    2130969445,
                    2130969446,
                    2130969447,
                    2130969448,
                    2130969449,
                    2130969450,
                    2130969451,
                    2130969452,
                    2130969453,
                    2130969454,
                    2130969455,
                    2130969456,
                    2130969457,
                    2130969458,
                    2130969459,
                    2130969460,
                    2130969462,
                    2130969463,
                    2130969464
            };
            attrssq = new int[]{
                    16842901,
                    16842902,
                    16842903,
                    16842904,
                    16842906,
                    16842907,
                    16843105,
                    16843106,
                    16843107,
                    16843108,
                    16843692,
                    16844165,
                    2130968970,
                    2130968979,
                    2130969470,
                    2130969498
            };
            attrsJq = new int[]{
                    2130969496
            };
            attrsLq = new int[]{
                    16842766,
                    16842906,
                    16843088,
                    2130968679,
                    2130968680,
                    2130968681,
                    2130968682,
                    2130968683,
                    2130968684,
                    2130968685,
                    2130968686,
                    2130968687,
                    2130968688,
                    2130968689,
                    2130968844,
                    2130968845,
                    2130968846,
                    2130968847,
                    2130968848,
                    2130968849,
                    2130968908,
                    2130968909,
                    2130968910,
                    2130968911,
                    2130968912,
                    2130968913,
                    2130968917,
                    2130968918,
                    2130968919,
                    2130968920,
                    2130968921,
                    2130968922,
                    2130968923,
                    2130968926,
                    2130968990,
                    2130968991,
                    2130968992,
                    2130968993,
                    2130968999,
                    2130969000,
                    2130969001,
                    2130969002,
                    2130969300,
                    2130969301,
                    2130969302,
                    2130969303,
                    2130969304,
                    2130969313,
                    2130969314,
                    2130969315,
                    2130969321,
                    2130969322,
                    2130969323,
                    2130969372,
                    2130969375,
                    2130969406,
                    2130969407,
                    2130969408,
                    2130969409,
                    2130969410,
                    2130969430,
                    2130969431,
                    2130969432
            };
            attrsXr = new int[]{
                    16842804,
                    2130968914,
                    2130968915
            };
            attrsbs = new int[]{
                    16842927,
                    16843072,
                    2130968697,
                    2130968774,
                    2130968775,
                    2130968816,
                    2130968817,
                    2130968818,
                    2130968819,
                    2130968820,
                    2130968821,
                    2130969199,
                    2130969200,
                    2130969235,
                    2130969245,
                    2130969270,
                    2130969271,
                    2130969319,
                    2130969426,
                    2130969427,
                    2130969428,
                    2130969520,
                    2130969522,
                    2130969523,
                    2130969524,
                    2130969525,
                    2130969526,
                    2130969527,
                    2130969528,
                    2130969529
            };
            attrsGs = new int[]{
                    16842804,
                    16842965,
                    16842998,
                    16843071,
                    16843072,
                    16843087,
                    2130968648
            };
            attrsOs = new int[]{
                    16843552,
                    16843553,
                    16843554,
                    16843555,
                    16843556,
                    16843557,
                    16843558,
                    16843559,
                    16843560,
                    16843770,
                    16843840
            };
            attrsat = new int[]{
                    16842960,
                    2130968638,
                    2130968809,
                    2130968810,
                    2130968900,
                    2130969098,
                    2130969261,
                    2130969305,
                    2130969405,
                    2130969552,
                    2130969554
            };
            attrsnt = new int[]{
                    2130968813,
                    2130969344,
                    2130969345,
                    2130969346,
                    2130969347
            };
            attrstt = new int[]{
                    16842752,
                    16842970,
                    2130969292,
                    2130969295,
                    2130969500
            };
            attrszt = new int[]{
                    16842964,
                    2130968648,
                    2130968649
            };
            attrsDt = new int[]{
                    16842948
            };
            attrsFt = new int[]{
                    16842960,
                    16842994,
                    16842995
            };
        }

        private Codes() {
        }
    }

    public static final class StringIds2 {
        public static final int stringA = 2132017153;
        public static final int stringB = 2132017154;
        public static final int stringC = 2132017155;
        public static final int stringD = 2132017156;
        public static final int stringE = 2132017157;

        private StringIds2() {
        }
    }

}
