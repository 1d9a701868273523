package app.res;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class AttrIds {
        public static final int attrA = 0x7f01002c;
        public static final int attrB = 0x7f01002d;
        public static final int attrC = 0x7f01002f;
        public static final int attrD = 0x7f010030;
        public static final int attrE = 0x7f010031;
        public static final int attrLowerA = 0x7f010000;
        public static final int attrLowerB = 0x7f010001;
        public static final int attrLowerC = 0x7f010002;
        public static final int attrLowerD = 0x7f010003;
        public static final int attrLowerE = 0x7f010004;
        public static final int attrLowerF = 0x7f010005;
        public static final int attrLowerG = 0x7f010006;
        public static final int attrLowerH = 0x7f010007;
        public static final int attrLowerI = 0x7f010008;
        public static final int attrLowerJ = 0x7f010009;
        public static final int attrLowerK = 0x7f01000a;
        public static final int attrLowerL = 0x7f01000b;
        public static final int attrLowerM = 0x7f01001d;
        public static final int attrLowerN = 0x7f01001e;
        public static final int attrLowerO = 0x7f01001f;
        public static final int attrLowerP = 0x7f010020;
        public static final int attrLowerQ = 0x7f010021;
        public static final int attrLowerR = 0x7f010022;
        public static final int attrLowerS = 0x7f010023;
        public static final int attrLowerT = 0x7f010024;
        public static final int attrLowerU = 0x7f010025;
        public static final int attrLowerV = 0x7f010026;
        public static final int attrLowerW = 0x7f010027;
        public static final int attrLowerX = 0x7f010028;
        public static final int attrLowerY = 0x7f01002a;
        public static final int attrLowerZ = 0x7f01002b;

        private AttrIds() {
        }

    }

    public static final class DrawableIds {
        public static final int drawableA = 0x7f020000;
        public static final int drawableB;
        public static final int drawableC;
        public static final int drawableD;
        public static final int drawableE;
        public static final int drawableF;
        public static final int drawableG;
        public static final int drawableH = 0x7f02000d;
        public static final int drawableI = 0x7f02000e;
        public static final int drawableJ = 0x7f02000f;
        public static final int drawableK = 0x7f020010;
        public static final int drawableL;
        public static final int drawableM;
        public static final int drawableN;
        public static final int drawableO;
        public static final int drawableP = 0x7f020015;
        public static final int drawableQ = 0x7f020016;
        public static final int drawableR = 0x7f020017;
        public static final int drawableS;
        public static final int drawableT;

        static {
            drawableB = 0x7f020001;
            drawableC = 0x7f020002;
            drawableD = 0x7f020009;
            drawableE = 0x7f02000a;
            drawableF = 0x7f02000b;
            drawableG = 0x7f02000c;
            drawableL = 0x7f020011;
            drawableM = 0x7f020012;
            drawableN = 0x7f020013;
            drawableO = 0x7f020014;
            drawableS = 0x7f020018;
            drawableT = 0x7f020019;
        }

        private DrawableIds() {
        }

    }

    public static final class ItemIds {
        public static final int itemA = 0x7f04001b;
        public static final int itemA0 = 0x7f040054;
        public static final int itemA1 = 0x7f040097;
        public static final int itemA3 = 0x7f04010a;
        public static final int itemA4 = 0x7f040142;
        public static final int itemA5 = 0x7f040177;
        public static final int itemA6 = 0x7f0401ad;
        public static final int itemA7 = 0x7f040202;
        public static final int itemA8 = 0x7f04023a;
        public static final int itemA9 = 0x7f040281;
        public static final int itemAb = 0x7f0402f7;
        public static final int itemAc = 0x7f04033b;
        public static final int itemAd = 0x7f040371;
        public static final int itemAe = 0x7f0403a6;
        public static final int itemAf = 0x7f0403e9;
        public static final int itemB = 0x7f04001c;
        public static final int itemB0 = 0x7f040055;
        public static final int itemB1 = 0x7f040098;
        public static final int itemB3 = 0x7f04010b;
        public static final int itemB4 = 0x7f040143;
        public static final int itemB5 = 0x7f040178;
        public static final int itemB6 = 0x7f0401ae;
        public static final int itemB7 = 0x7f040203;
        public static final int itemB8 = 0x7f04023b;
        public static final int itemB9 = 0x7f040282;
        public static final int itemBa = 0x7f0402be;
        public static final int itemBb = 0x7f0402f8;
        public static final int itemBc = 0x7f04033c;
        public static final int itemBd = 0x7f040372;
        public static final int itemBe = 0x7f0403a7;
        public static final int itemBf = 0x7f0403ea;
        public static final int itemC = 0x7f04001e;
        public static final int itemC0 = 0x7f040056;
        public static final int itemC1 = 0x7f040099;
        public static final int itemC2 = 0x7f0400d2;
        public static final int itemC3 = 0x7f04010c;
        public static final int itemC4 = 0x7f040144;
        public static final int itemC5 = 0x7f040179;
        public static final int itemC6 = 0x7f0401af;
        public static final int itemC7 = 0x7f040208;
        public static final int itemC8 = 0x7f04023c;
        public static final int itemC9 = 0x7f040283;
        public static final int itemCa = 0x7f0402bf;
        public static final int itemCb = 0x7f0402f9;
        public static final int itemCc = 0x7f04033d;
        public static final int itemCd = 0x7f040373;
        public static final int itemCe = 0x7f0403a8;
        public static final int itemCf = 0x7f0403eb;
        public static final int itemD = 0x7f04001f;
        public static final int itemD0 = 0x7f040057;
        public static final int itemD1 = 0x7f04009a;
        public static final int itemD2 = 0x7f0400d3;
        public static final int itemD3 = 0x7f04010d;
        public static final int itemD4 = 0x7f040145;
        public static final int itemD5 = 0x7f04017a;
        public static final int itemD6 = 0x7f0401b0;
        public static final int itemD7 = 0x7f040209;
        public static final int itemD8 = 0x7f04023d;
        public static final int itemD9 = 0x7f040284;
        public static final int itemDa = 0x7f0402c0;
        public static final int itemDb = 0x7f0402fa;
        public static final int itemDc = 0x7f04033e;
        public static final int itemDd = 0x7f040374;
        public static final int itemDe = 0x7f0403a9;
        public static final int itemDf = 0x7f0403ec;
        public static final int itemE = 0x7f040020;
        public static final int itemE0 = 0x7f040058;
        public static final int itemE1 = 0x7f04009b;
        public static final int itemE3 = 0x7f04010e;
        public static final int itemE4 = 0x7f040146;
        public static final int itemE5 = 0x7f04017b;
        public static final int itemE6 = 0x7f0401b1;
        public static final int itemE7 = 0x7f04020a;
        public static final int itemE8 = 0x7f04023e;
        public static final int itemE9 = 0x7f040285;
        public static final int itemEa = 0x7f0402c1;
        public static final int itemEb = 0x7f0402ff;
        public static final int itemEc = 0x7f04033f;
        public static final int itemEe = 0x7f0403aa;
        public static final int itemEf = 0x7f0403ed;
        public static final int itemF = 0x7f040021;
        public static final int itemF0 = 0x7f040059;
        public static final int itemF1 = 0x7f04009c;
        public static final int itemF2 = 0x7f0400d5;
        public static final int itemF3 = 0x7f04010f;
        public static final int itemF5 = 0x7f04017c;
        public static final int itemF6 = 0x7f0401b2;
        public static final int itemF7 = 0x7f04020b;
        public static final int itemF8 = 0x7f04023f;
        public static final int itemFa = 0x7f0402c2;
        public static final int itemFb = 0x7f040300;
        public static final int itemFc = 0x7f040340;
        public static final int itemFd = 0x7f040376;
        public static final int itemFe = 0x7f0403ab;
        public static final int itemFf = 0x7f0403ee;
        public static final int itemG = 0x7f040022;
        public static final int itemG0 = 0x7f04005a;
        public static final int itemG1 = 0x7f04009d;
        public static final int itemG2 = 0x7f0400d6;
        public static final int itemG3 = 0x7f040110;
        public static final int itemG4 = 0x7f040148;
        public static final int itemG5 = 0x7f04017d;
        public static final int itemG6 = 0x7f0401b3;
        public static final int itemG7 = 0x7f04020c;
        public static final int itemG8 = 0x7f040240;
        public static final int itemGa = 0x7f0402c3;
        public static final int itemGb = 0x7f040301;
        public static final int itemGc = 0x7f040341;
        public static final int itemGd = 0x7f040377;
        public static final int itemGe = 0x7f0403ac;
        public static final int itemGf = 0x7f0403ef;
        public static final int itemH = 0x7f040023;
        public static final int itemH0 = 0x7f04005b;
        public static final int itemH1 = 0x7f04009e;
        public static final int itemH2 = 0x7f0400d7;
        public static final int itemH3 = 0x7f040111;
        public static final int itemH5 = 0x7f04017e;
        public static final int itemH6 = 0x7f0401b4;
        public static final int itemH7 = 0x7f04020d;
        public static final int itemH8 = 0x7f040241;
        public static final int itemH9 = 0x7f040288;
        public static final int itemHa = 0x7f0402c4;
        public static final int itemHb = 0x7f040302;
        public static final int itemHc = 0x7f040342;
        public static final int itemHd = 0x7f040378;
        public static final int itemHe = 0x7f0403ad;
        public static final int itemHf = 0x7f0403f0;
        public static final int itemI = 0x7f040024;
        public static final int itemI0 = 0x7f04005c;
        public static final int itemI1 = 0x7f04009f;
        public static final int itemI2 = 0x7f0400d8;
        public static final int itemI3 = 0x7f040113;
        public static final int itemI5 = 0x7f04017f;
        public static final int itemI6 = 0x7f0401b5;
        public static final int itemI7 = 0x7f04020e;
        public static final int itemI8 = 0x7f040242;
        public static final int itemIa = 0x7f0402c5;
        public static final int itemIb = 0x7f040303;
        public static final int itemIc = 0x7f040343;
        public static final int itemId = 0x7f04037a;
        public static final int itemIe = 0x7f0403ae;
        public static final int itemIf = 0x7f0403f1;
        public static final int itemJ = 0x7f040025;
        public static final int itemJ0 = 0x7f04005f;
        public static final int itemJ1 = 0x7f0400a0;
        public static final int itemJ3 = 0x7f040114;
        public static final int itemJ4 = 0x7f04014c;
        public static final int itemJ5 = 0x7f040180;
        public static final int itemJ6 = 0x7f0401b6;
        public static final int itemJ7 = 0x7f04020f;
        public static final int itemJ8 = 0x7f040243;
        public static final int itemJ9 = 0x7f04028a;
        public static final int itemJa = 0x7f0402c8;
        public static final int itemJb = 0x7f040304;
        public static final int itemJd = 0x7f04037b;
        public static final int itemJe = 0x7f0403af;
        public static final int itemJf = 0x7f0403f2;
        public static final int itemK = 0x7f040026;
        public static final int itemK0 = 0x7f040060;
        public static final int itemK3 = 0x7f040115;
        public static final int itemK4 = 0x7f04014d;
        public static final int itemK5 = 0x7f040181;
        public static final int itemK6 = 0x7f0401b7;
        public static final int itemK7 = 0x7f040210;
        public static final int itemK8 = 0x7f040244;
        public static final int itemKa = 0x7f0402c9;
        public static final int itemKb = 0x7f040307;
        public static final int itemKd = 0x7f04037c;
        public static final int itemKe = 0x7f0403b0;
        public static final int itemKf = 0x7f0403f3;
        public static final int itemL1 = 0x7f0400a2;
        public static final int itemL2 = 0x7f0400db;
        public static final int itemL3 = 0x7f040116;
        public static final int itemL4 = 0x7f04014e;
        public static final int itemL5 = 0x7f040182;
        public static final int itemL6 = 0x7f0401ba;
        public static final int itemL7 = 0x7f040211;
        public static final int itemL8 = 0x7f040245;
        public static final int itemLa = 0x7f0402ca;
        public static final int itemLb = 0x7f040308;
        public static final int itemLd = 0x7f04037d;
        public static final int itemLe = 0x7f0403b1;
        public static final int itemLf = 0x7f0403f4;
        public static final int itemM = 0x7f040028;
        public static final int itemM1 = 0x7f0400a3;
        public static final int itemM2 = 0x7f0400dc;
        public static final int itemM3 = 0x7f040117;
        public static final int itemM4 = 0x7f04014f;
        public static final int itemM5 = 0x7f040183;
        public static final int itemM6 = 0x7f0401bb;
        public static final int itemM7 = 0x7f040212;
        public static final int itemM8 = 0x7f040246;
        public static final int itemMa = 0x7f0402cb;
        public static final int itemMb = 0x7f040309;
        public static final int itemMd = 0x7f04037e;
        public static final int itemMe = 0x7f0403b2;
        public static final int itemMf = 0x7f0403f5;
        public static final int itemN = 0x7f040029;
        public static final int itemN1 = 0x7f0400a4;
        public static final int itemN3 = 0x7f040118;
        public static final int itemN4 = 0x7f040150;
        public static final int itemN5 = 0x7f040184;
        public static final int itemN6 = 0x7f0401bc;
        public static final int itemN7 = 0x7f040213;
        public static final int itemN8 = 0x7f040247;
        public static final int itemNa = 0x7f0402cc;
        public static final int itemNb = 0x7f04030a;
        public static final int itemNd = 0x7f04037f;
        public static final int itemNe = 0x7f0403b3;
        public static final int itemNf = 0x7f0403f6;
        public static final int itemO = 0x7f04002a;
        public static final int itemO1 = 0x7f0400a5;
        public static final int itemO2 = 0x7f0400df;
        public static final int itemO3 = 0x7f040119;
        public static final int itemO4 = 0x7f040151;
        public static final int itemO5 = 0x7f040185;
        public static final int itemO6 = 0x7f0401bd;
        public static final int itemO7 = 0x7f040214;
        public static final int itemO8 = 0x7f040248;
        public static final int itemO9 = 0x7f040290;
        public static final int itemOa = 0x7f0402cd;
        public static final int itemOb = 0x7f04030c;
        public static final int itemOc = 0x7f040349;
        public static final int itemOd = 0x7f040380;
        public static final int itemOe = 0x7f0403b4;
        public static final int itemOf = 0x7f0403f7;
        public static final int itemP = 0x7f04002b;
        public static final int itemP0 = 0x7f040067;
        public static final int itemP1 = 0x7f0400a6;
        public static final int itemP2 = 0x7f0400e0;
        public static final int itemP3 = 0x7f04011a;
        public static final int itemP4 = 0x7f040152;
        public static final int itemP5 = 0x7f040186;
        public static final int itemP6 = 0x7f0401be;
        public static final int itemP7 = 0x7f040215;
        public static final int itemP8 = 0x7f04024b;
        public static final int itemP9 = 0x7f040291;
        public static final int itemPa = 0x7f0402ce;
        public static final int itemPb = 0x7f04030d;
        public static final int itemPc = 0x7f04034a;
        public static final int itemPd = 0x7f040381;
        public static final int itemPe = 0x7f0403b5;
        public static final int itemPf = 0x7f0403f8;
        public static final int itemQ = 0x7f04002c;
        public static final int itemQ0 = 0x7f040068;
        public static final int itemQ1 = 0x7f0400a7;
        public static final int itemQ3 = 0x7f04011b;
        public static final int itemQ4 = 0x7f040153;
        public static final int itemQ5 = 0x7f040187;
        public static final int itemQ6 = 0x7f0401bf;
        public static final int itemQ7 = 0x7f040216;
        public static final int itemQ8 = 0x7f04024c;
        public static final int itemQ9 = 0x7f040293;
        public static final int itemQa = 0x7f0402cf;
        public static final int itemQb = 0x7f04030e;
        public static final int itemQc = 0x7f04034b;
        public static final int itemQd = 0x7f040382;
        public static final int itemQe = 0x7f0403b6;
        public static final int itemQf = 0x7f0403f9;
        public static final int itemR = 0x7f04002e;
        public static final int itemR0 = 0x7f040069;
        public static final int itemR1 = 0x7f0400a8;
        public static final int itemR2 = 0x7f0400e2;
        public static final int itemR3 = 0x7f04011c;
        public static final int itemR4 = 0x7f040154;
        public static final int itemR5 = 0x7f040188;
        public static final int itemR6 = 0x7f0401c0;
        public static final int itemR7 = 0x7f040217;
        public static final int itemR8 = 0x7f04024d;
        public static final int itemR9 = 0x7f040294;
        public static final int itemRa = 0x7f0402d0;
        public static final int itemRb = 0x7f040310;
        public static final int itemRc = 0x7f04034c;
        public static final int itemRd = 0x7f040383;
        public static final int itemRe = 0x7f0403b7;
        public static final int itemRf = 0x7f0403fa;
        public static final int itemS = 0x7f04002f;
        public static final int itemS0 = 0x7f04006a;
        public static final int itemS1 = 0x7f0400a9;
        public static final int itemS2 = 0x7f0400e7;
        public static final int itemS3 = 0x7f04011d;
        public static final int itemS4 = 0x7f040155;
        public static final int itemS5 = 0x7f040189;
        public static final int itemS6 = 0x7f0401c4;
        public static final int itemS7 = 0x7f040218;
        public static final int itemS8 = 0x7f04024e;
        public static final int itemS9 = 0x7f040295;
        public static final int itemSa = 0x7f0402d1;
        public static final int itemSb = 0x7f040311;
        public static final int itemSc = 0x7f04034d;
        public static final int itemSd = 0x7f040384;
        public static final int itemSe = 0x7f0403b8;
        public static final int itemSf = 0x7f0403fb;
        public static final int itemT0 = 0x7f04006b;
        public static final int itemT1 = 0x7f0400aa;
        public static final int itemT2 = 0x7f0400e8;
        public static final int itemT3 = 0x7f04011e;
        public static final int itemT4 = 0x7f040156;
        public static final int itemT5 = 0x7f04018a;
        public static final int itemT6 = 0x7f0401c6;
        public static final int itemT7 = 0x7f040219;
        public static final int itemT8 = 0x7f04024f;
        public static final int itemT9 = 0x7f040296;
        public static final int itemTa = 0x7f0402d2;
        public static final int itemTb = 0x7f040312;
        public static final int itemTc = 0x7f040350;
        public static final int itemTd = 0x7f040385;
        public static final int itemTe = 0x7f0403b9;
        public static final int itemTf = 0x7f0403fc;
        public static final int itemU = 0x7f040031;
        public static final int itemU0 = 0x7f04006c;
        public static final int itemU1 = 0x7f0400ab;
        public static final int itemU2 = 0x7f0400e9;
        public static final int itemU3 = 0x7f04011f;
        public static final int itemU4 = 0x7f040157;
        public static final int itemU5 = 0x7f04018b;
        public static final int itemU6 = 0x7f0401c7;
        public static final int itemU7 = 0x7f04021a;
        public static final int itemU9 = 0x7f040299;
        public static final int itemUa = 0x7f0402d3;
        public static final int itemUb = 0x7f040313;
        public static final int itemUc = 0x7f040351;
        public static final int itemUd = 0x7f040386;
        public static final int itemUe = 0x7f0403ba;
        public static final int itemUf = 0x7f0403fd;
        public static final int itemV = 0x7f040032;
        public static final int itemV0 = 0x7f04006d;
        public static final int itemV2 = 0x7f0400ea;
        public static final int itemV3 = 0x7f040120;
        public static final int itemV4 = 0x7f040158;
        public static final int itemV5 = 0x7f04018c;
        public static final int itemV6 = 0x7f0401cd;
        public static final int itemV7 = 0x7f04021b;
        public static final int itemV8 = 0x7f040251;
        public static final int itemV9 = 0x7f04029a;
        public static final int itemVa = 0x7f0402d4;
        public static final int itemVb = 0x7f040314;
        public static final int itemVc = 0x7f040352;
        public static final int itemVd = 0x7f040387;
        public static final int itemVe = 0x7f0403bb;
        public static final int itemVf = 0x7f0403fe;
        public static final int itemW = 0x7f040033;
        public static final int itemW0 = 0x7f04006e;
        public static final int itemW1 = 0x7f0400ad;
        public static final int itemW2 = 0x7f0400eb;
        public static final int itemW3 = 0x7f040121;
        public static final int itemW4 = 0x7f040159;
        public static final int itemW5 = 0x7f04018d;
        public static final int itemW7 = 0x7f04021c;
        public static final int itemW8 = 0x7f040252;
        public static final int itemW9 = 0x7f04029b;
        public static final int itemWa = 0x7f0402d5;
        public static final int itemWb = 0x7f040315;
        public static final int itemWc = 0x7f040353;
        public static final int itemWd = 0x7f040388;
        public static final int itemWe = 0x7f0403bc;
        public static final int itemWf = 0x7f0403ff;
        public static final int itemX = 0x7f040034;
        public static final int itemX0 = 0x7f04006f;
        public static final int itemX1 = 0x7f0400ae;
        public static final int itemX2 = 0x7f0400ed;
        public static final int itemX3 = 0x7f040122;
        public static final int itemX4 = 0x7f04015a;
        public static final int itemX5 = 0x7f04018e;
        public static final int itemX6 = 0x7f0401cf;
        public static final int itemX7 = 0x7f04021d;
        public static final int itemX8 = 0x7f040253;
        public static final int itemX9 = 0x7f04029c;
        public static final int itemXa = 0x7f0402d6;
        public static final int itemXb = 0x7f040319;
        public static final int itemXc = 0x7f040354;
        public static final int itemXd = 0x7f040389;
        public static final int itemY = 0x7f040035;
        public static final int itemY0 = 0x7f040070;
        public static final int itemY1 = 0x7f0400af;
        public static final int itemY2 = 0x7f0400ee;
        public static final int itemY3 = 0x7f040123;
        public static final int itemY4 = 0x7f04015b;
        public static final int itemY5 = 0x7f04018f;
        public static final int itemY6 = 0x7f0401d0;
        public static final int itemY7 = 0x7f04021e;
        public static final int itemY8 = 0x7f040254;
        public static final int itemY9 = 0x7f04029d;
        public static final int itemYa = 0x7f0402d7;
        public static final int itemYb = 0x7f04031a;
        public static final int itemYc = 0x7f040355;
        public static final int itemYe = 0x7f0403be;
        public static final int itemZ0 = 0x7f040071;
        public static final int itemZ2 = 0x7f0400ef;
        public static final int itemZ3 = 0x7f040125;
        public static final int itemZ4 = 0x7f04015c;
        public static final int itemZ5 = 0x7f040190;
        public static final int itemZ6 = 0x7f0401d1;
        public static final int itemZ7 = 0x7f04021f;
        public static final int itemZ8 = 0x7f040255;
        public static final int itemZ9 = 0x7f04029f;
        public static final int itemZa = 0x7f0402d8;
        public static final int itemZb = 0x7f04031c;
        public static final int itemZc = 0x7f040356;
        public static final int itemZd = 0x7f04038b;
        public static final int itemZe = 0x7f0403bf;
        public static final int itemLowerA = 0x7f040000;
        public static final int itemLowerA0 = 0x7f040039;
        public static final int itemLowerA1 = 0x7f040072;
        public static final int itemLowerA2 = 0x7f0400b1;
        public static final int itemLowerA3 = 0x7f0400f0;
        public static final int itemLowerA4 = 0x7f040126;
        public static final int itemLowerA5 = 0x7f04015d;
        public static final int itemLowerA6 = 0x7f040192;
        public static final int itemLowerA7 = 0x7f0401d2;
        public static final int itemLowerA8 = 0x7f040220;
        public static final int itemLowerA9 = 0x7f040256;
        public static final int itemLowerAa = 0x7f0402a0;
        public static final int itemLowerAb = 0x7f0402d9;
        public static final int itemLowerAc = 0x7f04031d;
        public static final int itemLowerAd = 0x7f040357;
        public static final int itemLowerAe = 0x7f04038c;
        public static final int itemLowerB = 0x7f040001;
        public static final int itemLowerB0 = 0x7f04003a;
        public static final int itemLowerB1 = 0x7f040073;
        public static final int itemLowerB2 = 0x7f0400b3;
        public static final int itemLowerB3 = 0x7f0400f1;
        public static final int itemLowerB4 = 0x7f040127;
        public static final int itemLowerB5 = 0x7f04015e;
        public static final int itemLowerB6 = 0x7f040193;
        public static final int itemLowerB7 = 0x7f0401d3;
        public static final int itemLowerB8 = 0x7f040221;
        public static final int itemLowerB9 = 0x7f040257;
        public static final int itemLowerBa = 0x7f0402a3;
        public static final int itemLowerBb = 0x7f0402da;
        public static final int itemLowerBc = 0x7f04031e;
        public static final int itemLowerBd = 0x7f040358;
        public static final int itemLowerBe = 0x7f04038d;
        public static final int itemLowerBf = 0x7f0403c1;
        public static final int itemLowerC = 0x7f040002;
        public static final int itemLowerC0 = 0x7f04003b;
        public static final int itemLowerC1 = 0x7f040074;
        public static final int itemLowerC3 = 0x7f0400f2;
        public static final int itemLowerC4 = 0x7f040128;
        public static final int itemLowerC5 = 0x7f04015f;
        public static final int itemLowerC6 = 0x7f040194;
        public static final int itemLowerC7 = 0x7f0401d4;
        public static final int itemLowerC8 = 0x7f040222;
        public static final int itemLowerC9 = 0x7f040258;
        public static final int itemLowerCb = 0x7f0402db;
        public static final int itemLowerCc = 0x7f04031f;
        public static final int itemLowerCd = 0x7f040359;
        public static final int itemLowerCe = 0x7f04038e;
        public static final int itemLowerCf = 0x7f0403c4;
        public static final int itemLowerD = 0x7f040003;
        public static final int itemLowerD0 = 0x7f04003c;
        public static final int itemLowerD1 = 0x7f040075;
        public static final int itemLowerD2 = 0x7f0400b9;
        public static final int itemLowerD3 = 0x7f0400f3;
        public static final int itemLowerD4 = 0x7f040129;
        public static final int itemLowerD5 = 0x7f040160;
        public static final int itemLowerD6 = 0x7f040195;
        public static final int itemLowerD7 = 0x7f0401d5;
        public static final int itemLowerD8 = 0x7f040223;
        public static final int itemLowerD9 = 0x7f040259;
        public static final int itemLowerDa = 0x7f0402a5;
        public static final int itemLowerDb = 0x7f0402dc;
        public static final int itemLowerDc = 0x7f040320;
        public static final int itemLowerDd = 0x7f04035a;
        public static final int itemLowerDe = 0x7f04038f;
        public static final int itemLowerDf = 0x7f0403c5;
        public static final int itemLowerE = 0x7f040004;
        public static final int itemLowerE0 = 0x7f04003d;
        public static final int itemLowerE1 = 0x7f040076;
        public static final int itemLowerE2 = 0x7f0400ba;
        public static final int itemLowerE3 = 0x7f0400f4;
        public static final int itemLowerE4 = 0x7f04012a;
        public static final int itemLowerE5 = 0x7f040161;
        public static final int itemLowerE6 = 0x7f040196;
        public static final int itemLowerE7 = 0x7f0401d6;
        public static final int itemLowerE8 = 0x7f040224;
        public static final int itemLowerE9 = 0x7f04025a;
        public static final int itemLowerEa = 0x7f0402a6;
        public static final int itemLowerEb = 0x7f0402dd;
        public static final int itemLowerEc = 0x7f040322;
        public static final int itemLowerEd = 0x7f04035b;
        public static final int itemLowerEe = 0x7f040390;
        public static final int itemLowerEf = 0x7f0403c6;
        public static final int itemLowerF = 0x7f040005;
        public static final int itemLowerF0 = 0x7f04003e;
        public static final int itemLowerF1 = 0x7f040077;
        public static final int itemLowerF2 = 0x7f0400bb;
        public static final int itemLowerF3 = 0x7f0400f5;
        public static final int itemLowerF4 = 0x7f04012b;
        public static final int itemLowerF5 = 0x7f040162;
        public static final int itemLowerF6 = 0x7f040197;
        public static final int itemLowerF7 = 0x7f0401d7;
        public static final int itemLowerF8 = 0x7f040225;
        public static final int itemLowerF9 = 0x7f04025b;
        public static final int itemLowerFa = 0x7f0402a7;
        public static final int itemLowerFb = 0x7f0402de;
        public static final int itemLowerFc = 0x7f040323;
        public static final int itemLowerFe = 0x7f040391;
        public static final int itemLowerFf = 0x7f0403c7;
        public static final int itemLowerG = 0x7f040006;
        public static final int itemLowerG0 = 0x7f04003f;
        public static final int itemLowerG1 = 0x7f040078;
        public static final int itemLowerG2 = 0x7f0400bc;
        public static final int itemLowerG3 = 0x7f0400f6;
        public static final int itemLowerG4 = 0x7f04012c;
        public static final int itemLowerG5 = 0x7f040163;
        public static final int itemLowerG6 = 0x7f040198;
        public static final int itemLowerG7 = 0x7f0401d8;
        public static final int itemLowerG8 = 0x7f040226;
        public static final int itemLowerG9 = 0x7f04025c;
        public static final int itemLowerGa = 0x7f0402a8;
        public static final int itemLowerGb = 0x7f0402df;
        public static final int itemLowerGc = 0x7f040325;
        public static final int itemLowerGd = 0x7f04035d;
        public static final int itemLowerGe = 0x7f040392;
        public static final int itemLowerGf = 0x7f0403c8;
        public static final int itemLowerH = 0x7f040007;

        private ItemIds() {}

        public static final int itemA2;
        public static final int itemAa;
        public static final int itemB2;
        public static final int itemE2;
        public static final int itemEd;
        public static final int itemF4;
        public static final int itemF9;
        public static final int itemG9;
        public static final int itemH4;
        public static final int itemI4;
        public static final int itemI9;
        public static final int itemJ2;
        public static final int itemJc;
        public static final int itemK1;
        public static final int itemK2;
        public static final int itemK9;
        public static final int itemKc;
        public static final int itemL;
        public static final int itemL0;
        public static final int itemL9;
        public static final int itemLc;
        public static final int itemM0;
        public static final int itemM9;
        public static final int itemMc;
        public static final int itemN0;
        public static final int itemN2;
        public static final int itemN9;
        public static final int itemNc;
        public static final int itemO0;
        public static final int itemQ2;
        public static final int itemT;
        public static final int itemU8;
        public static final int itemV1;
        public static final int itemW6;
        public static final int itemXe;
        public static final int itemYd;
        public static final int itemZ;
        public static final int itemZ1;
        public static final int itemLowerAf;
        public static final int itemLowerC2;
        public static final int itemLowerCa;
        public static final int itemLowerFd;
        public static final int itemLowerH0 = 2130968640;
        public static final int itemLowerH1 = 2130968697;
        public static final int itemLowerH2 = 2130968765;
        public static final int itemLowerH3 = 2130968823;
        public static final int itemLowerH4 = 2130968879;
        public static final int itemLowerH5 = 2130968932;
        public static final int itemLowerH6 = 2130968985;
        public static final int itemLowerH7 = 2130969049;
        public static final int itemLowerH8 = 2130969127;
        public static final int itemLowerH9 = 2130969181;
        public static final int itemLowerHa = 2130969257;
        public static final int itemLowerHb = 2130969312;
        public static final int itemLowerHc = 2130969382;
        public static final int itemLowerHd = 2130969438;
        public static final int itemLowerHe = 2130969491;
        public static final int itemLowerHf = 2130969545;
        public static final int itemLowerI = 2130968584;
        public static final int itemLowerI0 = 2130968641;
        public static final int itemLowerI1 = 2130968698;
        public static final int itemLowerI2 = 2130968766;
        public static final int itemLowerI3 = 2130968824;
        public static final int itemLowerI4 = 2130968880;
        public static final int itemLowerI5 = 2130968933;
        public static final int itemLowerI6 = 2130968986;
        public static final int itemLowerI7 = 2130969050;
        public static final int itemLowerI8 = 2130969128;
        public static final int itemLowerI9 = 2130969182;
        public static final int itemLowerIa = 2130969258;
        public static final int itemLowerIb = 2130969313;
        public static final int itemLowerIc = 2130969384;
        public static final int itemLowerId = 2130969439;
        public static final int itemLowerIe = 2130969492;
        public static final int itemLowerIf = 2130969546;
        public static final int itemLowerJ = 2130968585;
        public static final int itemLowerJ0 = 2130968642;
        public static final int itemLowerJ1 = 2130968699;
        public static final int itemLowerJ2 = 2130968767;
        public static final int itemLowerJ3 = 2130968825;
        public static final int itemLowerJ4 = 2130968881;
        public static final int itemLowerJ5 = 2130968934;
        public static final int itemLowerJ6 = 2130968987;
        public static final int itemLowerJ7 = 2130969051;
        public static final int itemLowerJ8 = 2130969129;
        public static final int itemLowerJ9 = 2130969183;
        public static final int itemLowerJa = 2130969259;
        public static final int itemLowerJb = 2130969314;
        public static final int itemLowerJc = 2130969385;
        public static final int itemLowerJd = 2130969440;
        public static final int itemLowerJe = 2130969493;
        public static final int itemLowerJf = 2130969547;
        public static final int itemLowerK = 2130968586;
        public static final int itemLowerK0 = 2130968643;
        public static final int itemLowerK1 = 2130968701;
        public static final int itemLowerK2 = 2130968768;
        public static final int itemLowerK3 = 2130968826;
        public static final int itemLowerK4 = 2130968882;
        public static final int itemLowerK5;
        public static final int itemLowerK6 = 2130968988;
        public static final int itemLowerK7 = 2130969052;
        public static final int itemLowerK8 = 2130969130;
        public static final int itemLowerK9 = 2130969199;
        public static final int itemLowerKa = 2130969260;
        public static final int itemLowerKb = 2130969315;
        public static final int itemLowerKc = 2130969386;
        public static final int itemLowerKd = 2130969441;
        public static final int itemLowerKe = 2130969494;
        public static final int itemLowerKf = 2130969548;
        public static final int itemLowerL = 2130968587;
        public static final int itemLowerL0 = 2130968644;
        public static final int itemLowerL1 = 2130968702;
        public static final int itemLowerL2 = 2130968769;
        public static final int itemLowerL3 = 2130968827;
        public static final int itemLowerL4 = 2130968883;
        public static final int itemLowerL5 = 2130968936;
        public static final int itemLowerL6 = 2130968989;
        public static final int itemLowerL7 = 2130969053;
        public static final int itemLowerL8 = 2130969131;
        public static final int itemLowerL9 = 2130969200;
        public static final int itemLowerLa = 2130969261;
        public static final int itemLowerLb = 2130969316;
        public static final int itemLowerLc = 2130969388;
        public static final int itemLowerLd = 2130969442;
        public static final int itemLowerLe = 2130969495;
        public static final int itemLowerLf = 2130969549;
        public static final int itemLowerM = 2130968588;
        public static final int itemLowerM0 = 2130968645;
        public static final int itemLowerM1 = 2130968703;
        public static final int itemLowerM2 = 2130968770;
        public static final int itemLowerM3 = 2130968828;
        public static final int itemLowerM4 = 2130968884;
        public static final int itemLowerM5 = 2130968937;
        public static final int itemLowerM6 = 2130968990;
        public static final int itemLowerM7 = 2130969054;
        public static final int itemLowerM8 = 2130969132;
        public static final int itemLowerM9 = 2130969203;
        public static final int itemLowerMa = 2130969262;
        public static final int itemLowerMb = 2130969317;
        public static final int itemLowerMc = 2130969389;
        public static final int itemLowerMd = 2130969443;
        public static final int itemLowerMe = 2130969496;
        public static final int itemLowerMf = 2130969550;
        public static final int itemLowerN = 2130968589;
        public static final int itemLowerN0 = 2130968646;
        public static final int itemLowerN1 = 2130968704;
        public static final int itemLowerN2 = 2130968771;
        public static final int itemLowerN3 = 2130968829;
        public static final int itemLowerN4 = 2130968885;
        public static final int itemLowerN5 = 2130968938;
        public static final int itemLowerN6 = 2130968991;
        public static final int itemLowerN7 = 2130969055;
        public static final int itemLowerN8 = 2130969133;
        public static final int itemLowerN9;
        public static final int itemLowerNa = 2130969263;
        public static final int itemLowerNb = 2130969318;
        public static final int itemLowerNc = 2130969390;
        public static final int itemLowerNd = 2130969444;
        public static final int itemLowerNe;
        public static final int itemLowerNf = 2130969551;
        public static final int itemLowerO = 2130968590;
        public static final int itemLowerO0 = 2130968647;
        public static final int itemLowerO1 = 2130968712;
        public static final int itemLowerO2 = 2130968772;
        public static final int itemLowerO3 = 2130968830;
        public static final int itemLowerO4 = 2130968886;
        public static final int itemLowerO5 = 2130968939;
        public static final int itemLowerO6 = 2130968992;
        public static final int itemLowerO7 = 2130969056;
        public static final int itemLowerO8 = 2130969134;
        public static final int itemLowerO9 = 2130969205;
        public static final int itemLowerOa = 2130969264;
        public static final int itemLowerOb = 2130969319;
        public static final int itemLowerOc = 2130969391;
        public static final int itemLowerOd = 2130969445;
        public static final int itemLowerOe = 2130969498;
        public static final int itemLowerOf = 2130969552;
        public static final int itemLowerP = 2130968591;
        public static final int itemLowerP0 = 2130968648;
        public static final int itemLowerP1 = 2130968713;
        public static final int itemLowerP2 = 2130968773;
        public static final int itemLowerP3 = 2130968831;
        public static final int itemLowerP4 = 2130968887;
        public static final int itemLowerP5 = 2130968940;
        public static final int itemLowerP6 = 2130968993;
        public static final int itemLowerP7 = 2130969057;
        public static final int itemLowerP8 = 2130969135;
        public static final int itemLowerP9 = 2130969206;
        public static final int itemLowerPa = 2130969265;
        public static final int itemLowerPb = 2130969320;
        public static final int itemLowerPc = 2130969392;
        public static final int itemLowerPd = 2130969446;
        public static final int itemLowerPe = 2130969499;
        public static final int itemLowerPf = 2130969553;
        public static final int itemLowerQ = 2130968592;
        public static final int itemLowerQ0 = 2130968649;
        public static final int itemLowerQ1 = 2130968714;
        public static final int itemLowerQ2 = 2130968774;
        public static final int itemLowerQ3 = 2130968832;
        public static final int itemLowerQ4 = 2130968888;
        public static final int itemLowerQ5 = 2130968941;
        public static final int itemLowerQ6 = 2130968994;
        public static final int itemLowerQ7 = 2130969058;
        public static final int itemLowerQ8 = 2130969136;
        public static final int itemLowerQ9 = 2130969207;
        public static final int itemLowerQa = 2130969266;
        public static final int itemLowerQb = 2130969321;
        public static final int itemLowerQc = 2130969393;
        public static final int itemLowerQd = 2130969447;
        public static final int itemLowerQe;
        public static final int itemLowerQf = 2130969554;
        public static final int itemLowerR = 2130968593;
        public static final int itemLowerR0 = 2130968650;
        public static final int itemLowerR1 = 2130968715;
        public static final int itemLowerR2 = 2130968775;
        public static final int itemLowerR3 = 2130968833;
        public static final int itemLowerR4 = 2130968889;
        public static final int itemLowerR5 = 2130968942;
        public static final int itemLowerR6 = 2130968995;
        public static final int itemLowerR7 = 2130969059;
        public static final int itemLowerR8 = 2130969137;
        public static final int itemLowerR9 = 2130969208;
        public static final int itemLowerRa = 2130969267;
        public static final int itemLowerRb = 2130969322;
        public static final int itemLowerRc;
        public static final int itemLowerRd = 2130969448;
        public static final int itemLowerRe = 2130969501;
        public static final int itemLowerRf = 2130969555;
        public static final int itemLowerS = 2130968595;
        public static final int itemLowerS0;
        public static final int itemLowerS1 = 2130968716;
        public static final int itemLowerS2 = 2130968776;
        public static final int itemLowerS3 = 2130968834;
        public static final int itemLowerS4 = 2130968890;
        public static final int itemLowerS5 = 2130968943;
        public static final int itemLowerS6 = 2130968996;
        public static final int itemLowerS7 = 2130969060;
        public static final int itemLowerS8 = 2130969138;
        public static final int itemLowerS9;
        public static final int itemLowerSa = 2130969268;
        public static final int itemLowerSb = 2130969323;
        public static final int itemLowerSc;
        public static final int itemLowerSd = 2130969449;
        public static final int itemLowerSe = 2130969502;
        public static final int itemLowerSf;
        public static final int itemLowerT = 2130968596;
        public static final int itemLowerT0 = 2130968652;
        public static final int itemLowerT1 = 2130968717;
        public static final int itemLowerT2 = 2130968777;
        public static final int itemLowerT3 = 2130968835;
        public static final int itemLowerT4 = 2130968891;
        public static final int itemLowerT5 = 2130968944;
        public static final int itemLowerT6 = 2130968997;
        public static final int itemLowerT7 = 2130969061;
        public static final int itemLowerT8 = 2130969139;
        public static final int itemLowerT9;
        public static final int itemLowerTa = 2130969269;
        public static final int itemLowerTb = 2130969324;
        public static final int itemLowerTc;
        public static final int itemLowerTd = 2130969450;
        public static final int itemLowerTe = 2130969503;
        public static final int itemLowerTf = 2130969557;
        public static final int itemLowerU = 2130968597;
        public static final int itemLowerU0 = 2130968653;
        public static final int itemLowerU1 = 2130968718;
        public static final int itemLowerU2 = 2130968778;
        public static final int itemLowerU3 = 2130968836;
        public static final int itemLowerU4 = 2130968892;
        public static final int itemLowerU5 = 2130968945;
        public static final int itemLowerU6 = 2130968999;
        public static final int itemLowerU7 = 2130969062;
        public static final int itemLowerU8 = 2130969140;
        public static final int itemLowerU9 = 2130969211;
        public static final int itemLowerUa = 2130969270;
        public static final int itemLowerUb = 2130969326;
        public static final int itemLowerUc;
        public static final int itemLowerUd = 2130969451;
        public static final int itemLowerUe = 2130969504;
        public static final int itemLowerUf = 2130969558;
        public static final int itemLowerV = 2130968598;
        public static final int itemLowerV0 = 2130968654;
        public static final int itemLowerV1 = 2130968719;
        public static final int itemLowerV2;
        public static final int itemLowerV3 = 2130968837;
        public static final int itemLowerV4 = 2130968893;
        public static final int itemLowerV5 = 2130968946;
        public static final int itemLowerV6 = 2130969000;
        public static final int itemLowerV7 = 2130969063;
        public static final int itemLowerV8 = 2130969141;
        public static final int itemLowerV9;
        public static final int itemLowerVa = 2130969271;
        public static final int itemLowerVb = 2130969327;
        public static final int itemLowerVc = 2130969398;
        public static final int itemLowerVd = 2130969452;
        public static final int itemLowerVe = 2130969505;
        public static final int itemLowerVf = 2130969559;
        public static final int itemLowerW = 2130968599;
        public static final int itemLowerW0 = 2130968655;
        public static final int itemLowerW1 = 2130968720;
        public static final int itemLowerW2 = 2130968780;
        public static final int itemLowerW3 = 2130968838;
        public static final int itemLowerW4 = 2130968894;
        public static final int itemLowerW5 = 2130968947;
        public static final int itemLowerW6 = 2130969001;
        public static final int itemLowerW7 = 2130969064;
        public static final int itemLowerW8 = 2130969142;
        public static final int itemLowerW9 = 2130969213;
        public static final int itemLowerWa = 2130969272;
        public static final int itemLowerWb = 2130969328;
        public static final int itemLowerWc = 2130969399;
        public static final int itemLowerWd = 2130969453;
        public static final int itemLowerWe = 2130969506;
        public static final int itemLowerWf = 2130969560;
        public static final int itemLowerX = 2130968600;
        public static final int itemLowerX0 = 2130968656;
        public static final int itemLowerX1;
        public static final int itemLowerX2 = 2130968781;
        public static final int itemLowerX3 = 2130968839;
        public static final int itemLowerX4 = 2130968895;
        public static final int itemLowerX5 = 2130968948;
        public static final int itemLowerX6 = 2130969002;
        public static final int itemLowerX7 = 2130969065;
        public static final int itemLowerX8 = 2130969143;
        public static final int itemLowerX9 = 2130969214;
        public static final int itemLowerXa = 2130969273;
        public static final int itemLowerXb = 2130969331;
        public static final int itemLowerXc = 2130969400;
        public static final int itemLowerXd = 2130969454;
        public static final int itemLowerXe = 2130969507;
        public static final int itemLowerXf = 2130969573;
        public static final int itemLowerY = 2130968601;
        public static final int itemLowerY0 = 2130968658;
        public static final int itemLowerY1 = 2130968725;
        public static final int itemLowerY2 = 2130968782;
        public static final int itemLowerY3 = 2130968840;
        public static final int itemLowerY4 = 2130968896;
        public static final int itemLowerY5;
        public static final int itemLowerY6 = 2130969003;
        public static final int itemLowerY7 = 2130969088;
        public static final int itemLowerY8 = 2130969144;
        public static final int itemLowerY9 = 2130969215;
        public static final int itemLowerYa;
        public static final int itemLowerYb = 2130969332;
        public static final int itemLowerYc = 2130969401;
        public static final int itemLowerYd = 2130969455;
        public static final int itemLowerYe = 2130969508;
        public static final int itemLowerYf = 2130969574;
        public static final int itemLowerZ = 2130968602;
        public static final int itemLowerZ0 = 2130968659;
        public static final int itemLowerZ1 = 2130968726;
        public static final int itemLowerZ2 = 2130968783;
        public static final int itemLowerZ3 = 2130968841;
        public static final int itemLowerZ4 = 2130968897;
        public static final int itemLowerZ5 = 2130968950;
        public static final int itemLowerZ6 = 2130969004;
        public static final int itemLowerZ7 = 2130969089;
        public static final int itemLowerZ8 = 2130969145;
        public static final int itemLowerZ9 = 2130969216;
        public static final int itemLowerZa = 2130969275;
        public static final int itemLowerZb;
        public static final int itemLowerZc = 2130969402;
        public static final int itemLowerZd = 2130969456;
        public static final int itemLowerZe = 2130969509;
        public static final int itemLowerZf = 2130969576;

        static {
            itemA2 = 2130968784;
            itemAa = 2130969277;
            itemB2 = 2130968785;
            itemE2 = 2130968788;
            itemEd = 2130969461;
            itemF4 = 2130968903;
            itemF9 = 2130969222;
            itemG9 = 2130969223;
            itemH4 = 2130968905;
            itemI4 = 2130968906;
            itemI9 = 2130969225;
            itemJ2 = 2130968793;
            itemJc = 2130969412;
            itemK1 = 2130968737;
            itemK2 = 2130968794;
            itemK9 = 2130969227;
            itemKc = 2130969413;
            itemL = 2130968615;
            itemL0 = 2130968673;
            itemL9 = 2130969228;
            itemLc = 2130969414;
            itemM0 = 2130968674;
            itemM9 = 2130969229;
            itemMc = 2130969415;
            itemN0 = 2130968675;
            itemN2 = 2130968797;
            itemN9 = 2130969230;
            itemNc = 2130969416;
            itemO0 = 2130968676;
            itemQ2 = 2130968801;
            itemT = 2130968624;
            itemU8 = 2130969168;
            itemV1 = 2130968748;
            itemW6 = 2130969038;
            itemXe = 2130969533;
            itemYd = 2130969482;
            itemZ = 2130968630;
            itemZ1 = 2130968752;
            itemLowerAf = 2130969536;
            itemLowerC2 = 2130968756;
            itemLowerCa = 2130969252;
            itemLowerFd = 2130969436;
            itemLowerK5 = 2130968935;
            itemLowerN9 = 2130969204;
            itemLowerNe = 2130969497;
            itemLowerQe = 2130969500;
            itemLowerRc = 2130969394;
            itemLowerS0 = 2130968651;
            itemLowerS9 = 2130969209;
            itemLowerSc = 2130969395;
            itemLowerSf = 2130969556;
            itemLowerT9 = 2130969210;
            itemLowerTc = 2130969396;
            itemLowerUc = 2130969397;
            itemLowerV2 = 2130968779;
            itemLowerV9 = 2130969212;
            itemLowerX1 = 2130968724;
            itemLowerY5 = 2130968949;
            itemLowerYa = 2130969274;
            itemLowerZb = 2130969334;
        }
    }

    public static final class MiscIds {
        private MiscIds() {}
        public static final int MiscA = 2131034112;
        public static final int MiscB = 2131034113;
        public static final int MiscC = 2131034117;
    }

    public static final class TextIds {
        private TextIds() {}

        public static final int textA = 2131099674;
        public static final int textA0;
        public static final int textA1 = 2131099875;
        public static final int textA2 = 2131099937;
        public static final int textB = 2131099675;
        public static final int textB0;
        public static final int textB1 = 2131099876;
        public static final int textB2 = 2131099938;
        public static final int textC = 2131099676;
        public static final int textC0;
        public static final int textC1 = 2131099877;
        public static final int textC2 = 2131099939;
        public static final int textD = 2131099677;
        public static final int textD0;
        public static final int textD1 = 2131099878;
        public static final int textD2 = 2131099940;
        public static final int textE = 2131099678;
        public static final int textE0 = 2131099782;
        public static final int textE1 = 2131099879;
        public static final int textE2 = 2131099941;
        public static final int textF = 2131099679;
        public static final int textF0 = 2131099783;
        public static final int textF1 = 2131099880;
        public static final int textF2 = 2131099942;
        public static final int textG = 2131099680;
        public static final int textG0 = 2131099803;
        public static final int textG1 = 2131099881;
        public static final int textG2 = 2131099943;
        public static final int textH = 2131099703;
        public static final int textH0 = 2131099804;
        public static final int textH1 = 2131099882;
        public static final int textH2 = 2131099944;
        public static final int textI = 2131099704;
        public static final int textI0 = 2131099805;
        public static final int textI1 = 2131099883;
        public static final int textI2 = 2131099947;
        public static final int textJ = 2131099705;
        public static final int textJ0 = 2131099806;
        public static final int textJ1 = 2131099884;
        public static final int textJ2 = 2131099948;
        public static final int textK = 2131099706;
        public static final int textK0 = 2131099809;
        public static final int textK1 = 2131099885;
        public static final int textK2 = 2131099949;
        public static final int textL = 2131099707;
        public static final int textL0 = 2131099810;
        public static final int textL1 = 2131099886;
        public static final int textL2 = 2131099950;
        public static final int textM = 2131099708;
        public static final int textM0 = 2131099812;
        public static final int textM1 = 2131099887;
        public static final int textM2 = 2131099951;
        public static final int textN = 2131099709;
        public static final int textN0 = 2131099813;
        public static final int textN1 = 2131099888;
        public static final int textN2 = 2131099952;
        public static final int textO = 2131099710;
        public static final int textO0 = 2131099818;
        public static final int textO1 = 2131099889;
        public static final int textO2 = 2131099955;
        public static final int textP = 2131099715;
        public static final int textP0 = 2131099819;
        public static final int textP1 = 2131099890;
        public static final int textP2 = 2131099956;
        public static final int textQ = 2131099716;
        public static final int textQ0 = 2131099839;
        public static final int textQ1 = 2131099891;
        public static final int textQ2 = 2131099957;
        public static final int textR = 2131099717;
        public static final int textR0 = 2131099840;
        public static final int textR1 = 2131099892;
        public static final int textR2 = 2131099958;
        public static final int textS = 2131099718;
        public static final int textS0 = 2131099841;
        public static final int textS1 = 2131099893;
        public static final int textS2 = 2131099959;
        public static final int textT = 2131099719;
        public static final int textT0 = 2131099842;
        public static final int textT1 = 2131099894;
        public static final int textT2 = 2131099960;
        public static final int textU;
        public static final int textU0 = 2131099843;
        public static final int textU1 = 2131099895;
        public static final int textU2 = 2131099961;
        public static final int textV = 2131099747;
        public static final int textV0 = 2131099844;
        public static final int textV1 = 2131099896;
        public static final int textV2 = 2131099962;
        public static final int textW = 2131099748;
        public static final int textW0 = 2131099845;
        public static final int textW1 = 2131099897;
        public static final int textW2 = 2131099963;
        public static final int textX = 2131099749;
        public static final int textX0 = 2131099846;
        public static final int textX1 = 2131099898;
        public static final int textX2 = 2131099964;
        public static final int textY = 2131099750;
        public static final int textY0 = 2131099847;
        public static final int textY1 = 2131099899;
        public static final int textZ = 2131099751;
        public static final int textZ0 = 2131099848;
        public static final int textZ1;
        public static final int textLowerA = 2131099648;
        public static final int textLowerA0 = 2131099752;
        public static final int textLowerA1 = 2131099849;
        public static final int textLowerA2 = 2131099901;
        public static final int textLowerB = 2131099649;
        public static final int textLowerB0 = 2131099753;
        public static final int textLowerB1 = 2131099850;
        public static final int textLowerB2 = 2131099902;
        public static final int textLowerC = 2131099650;
        public static final int textLowerC0 = 2131099754;
        public static final int textLowerC1 = 2131099851;
        public static final int textLowerC2 = 2131099903;
        public static final int textLowerD = 2131099651;
        public static final int textLowerD0 = 2131099755;
        public static final int textLowerD1 = 2131099852;
        public static final int textLowerD2 = 2131099904;
        public static final int textLowerE = 2131099652;
        public static final int textLowerE0 = 2131099756;
        public static final int textLowerE1 = 2131099853;
        public static final int textLowerE2 = 2131099905;
        public static final int textLowerF = 2131099653;
        public static final int textLowerF0 = 2131099757;
        public static final int textLowerF1 = 2131099854;
        public static final int textLowerF2 = 2131099906;
        public static final int textLowerG = 2131099654;
        public static final int textLowerG0 = 2131099758;
        public static final int textLowerG1 = 2131099855;
        public static final int textLowerG2 = 2131099907;
        public static final int textLowerH = 2131099655;
        public static final int textLowerH0 = 2131099759;
        public static final int textLowerH1 = 2131099856;
        public static final int textLowerH2 = 2131099908;
        public static final int textLowerI = 2131099656;
        public static final int textLowerI0 = 2131099760;
        public static final int textLowerI1 = 2131099857;
        public static final int textLowerI2 = 2131099909;
        public static final int textLowerJ = 2131099657;
        public static final int textLowerJ0 = 2131099761;
        public static final int textLowerJ1 = 2131099858;
        public static final int textLowerJ2 = 2131099910;
        public static final int textLowerK = 2131099658;
        public static final int textLowerK0 = 2131099762;
        public static final int textLowerK1 = 2131099859;
        public static final int textLowerK2 = 2131099911;
        public static final int textLowerL = 2131099659;
        public static final int textLowerL0 = 2131099763;
        public static final int textLowerL1 = 2131099860;
        public static final int textLowerL2 = 2131099912;
        public static final int textLowerM = 2131099660;
        public static final int textLowerM0 = 2131099764;
        public static final int textLowerM1 = 2131099861;
        public static final int textLowerM2 = 2131099913;
        public static final int textLowerN = 2131099661;
        public static final int textLowerN0 = 2131099765;
        public static final int textLowerN1;
        public static final int textLowerN2 = 2131099914;
        public static final int textLowerO = 2131099662;
        public static final int textLowerO0 = 2131099766;
        public static final int textLowerO1;
        public static final int textLowerO2 = 2131099915;
        public static final int textLowerP = 2131099663;
        public static final int textLowerP0 = 2131099767;
        public static final int textLowerP1;
        public static final int textLowerP2 = 2131099916;
        public static final int textLowerQ = 2131099664;
        public static final int textLowerQ0 = 2131099768;
        public static final int textLowerQ1;
        public static final int textLowerQ2 = 2131099917;
        public static final int textLowerR = 2131099665;
        public static final int textLowerR0 = 2131099769;
        public static final int textLowerR1;
        public static final int textLowerR2 = 2131099918;
        public static final int textLowerS = 2131099666;
        public static final int textLowerS0 = 2131099770;
        public static final int textLowerS1 = 2131099867;
        public static final int textLowerS2;
        public static final int textLowerT = 2131099667;
        public static final int textLowerT0 = 2131099771;
        public static final int textLowerT1 = 2131099868;
        public static final int textLowerT2;
        public static final int textLowerU = 2131099668;
        public static final int textLowerU0 = 2131099772;
        public static final int textLowerU1 = 2131099869;
        public static final int textLowerU2 = 2131099921;
        public static final int textLowerV = 2131099669;
        public static final int textLowerV0 = 2131099773;
        public static final int textLowerV1 = 2131099870;
        public static final int textLowerV2 = 2131099922;
        public static final int textLowerW = 2131099670;
        public static final int textLowerW0;
        public static final int textLowerW1;
        public static final int textLowerW2;
        public static final int textLowerX = 2131099671;
        public static final int textLowerX0;
        public static final int textLowerX1 = 2131099872;
        public static final int textLowerX2 = 2131099924;
        public static final int textLowerY = 2131099672;
        public static final int textLowerY0;
        public static final int textLowerY1 = 2131099873;
        public static final int textLowerY2 = 2131099925;
        public static final int textLowerZ = 2131099673;
        public static final int textLowerZ0;
        public static final int textLowerZ1 = 2131099874;
        public static final int textLowerZ2 = 2131099936;

        static {
            textA0 = 2131099778;
            textB0 = 2131099779;
            textC0 = 2131099780;
            textD0 = 2131099781;
            textU = 2131099746;
            textZ1 = 2131099900;
            textLowerN1 = 2131099862;
            textLowerO1 = 2131099863;
            textLowerP1 = 2131099864;
            textLowerQ1 = 2131099865;
            textLowerR1 = 2131099866;
            textLowerS2 = 2131099919;
            textLowerT2 = 2131099920;
            textLowerW0 = 2131099774;
            textLowerW1 = 2131099871;
            textLowerW2 = 2131099923;
            textLowerX0 = 2131099775;
            textLowerY0 = 2131099776;
            textLowerZ0 = 2131099777;
        }
    }

    // Resource identifiers; each constant is named after its hexadecimal id.
    public static final class Drawables {

        public static final int drawable7f07001a = 2131165210;
        public static final int drawable7f070051 = 2131165265;
        public static final int drawable7f070088 = 2131165320;
        public static final int drawable7f0700ca = 2131165386;
        public static final int drawable7f0700fe = 2131165438;
        public static final int drawable7f070132 = 2131165490;
        public static final int drawable7f070166;
        public static final int drawable7f07001b = 2131165211;
        public static final int drawable7f070052 = 2131165266;
        public static final int drawable7f070089;
        public static final int drawable7f0700cb;
        public static final int drawable7f0700ff;
        public static final int drawable7f070133 = 2131165491;
        public static final int drawable7f070167 = 2131165543;
        public static final int drawable7f07001c = 2131165212;
        public static final int drawable7f070054 = 2131165268;
        public static final int drawable7f07008a;
        public static final int drawable7f0700cc;
        public static final int drawable7f070100;
        public static final int drawable7f070134 = 2131165492;
        public static final int drawable7f070168;
        public static final int drawable7f07001d = 2131165213;
        public static final int drawable7f070055 = 2131165269;
        public static final int drawable7f07008b = 2131165323;
        public static final int drawable7f0700cd;
        public static final int drawable7f070101;
        public static final int drawable7f070135 = 2131165493;
        public static final int drawable7f070169;
        public static final int drawable7f07001e = 2131165214;
        public static final int drawable7f070056 = 2131165270;
        public static final int drawable7f07008c = 2131165324;
        public static final int drawable7f0700ce;
        public static final int drawable7f070102 = 2131165442;
        public static final int drawable7f070136 = 2131165494;
        public static final int drawable7f07016a;
        public static final int drawable7f07001f = 2131165215;
        public static final int drawable7f070057 = 2131165271;
        public static final int drawable7f07008d;
        public static final int drawable7f0700cf = 2131165391;
        public static final int drawable7f070103 = 2131165443;
        public static final int drawable7f070137 = 2131165495;
        public static final int drawable7f07016b = 2131165547;
        public static final int drawable7f070020 = 2131165216;
        public static final int drawable7f070058 = 2131165272;
        public static final int drawable7f07008e = 2131165326;
        public static final int drawable7f0700d0;
        public static final int drawable7f070104 = 2131165444;
        public static final int drawable7f070138 = 2131165496;
        public static final int drawable7f07016c;
        public static final int drawable7f070021 = 2131165217;
        public static final int drawable7f070059 = 2131165273;
        public static final int drawable7f07008f;
        public static final int drawable7f0700d1;
        public static final int drawable7f070105 = 2131165445;
        public static final int drawable7f070139 = 2131165497;
        public static final int drawable7f07016d = 2131165549;
        public static final int drawable7f070022 = 2131165218;
        public static final int drawable7f07005a = 2131165274;
        public static final int drawable7f070090;
        public static final int drawable7f0700d2;
        public static final int drawable7f070106 = 2131165446;
        public static final int drawable7f07013a = 2131165498;
        public static final int drawable7f07016e = 2131165550;
        public static final int drawable7f070023 = 2131165219;
        public static final int drawable7f07005b = 2131165275;
        public static final int drawable7f070092 = 2131165330;
        public static final int drawable7f0700d3;
        public static final int drawable7f070107 = 2131165447;
        public static final int drawable7f07013b = 2131165499;
        public static final int drawable7f07016f = 2131165551;
        public static final int drawable7f070024 = 2131165220;
        public static final int drawable7f07005c = 2131165276;
        public static final int drawable7f070093 = 2131165331;
        public static final int drawable7f0700d4 = 2131165396;
        public static final int drawable7f070108 = 2131165448;
        public static final int drawable7f07013c = 2131165500;
        public static final int drawable7f070170 = 2131165552;
        public static final int drawable7f070025 = 2131165221;
        public static final int drawable7f07005d = 2131165277;
        public static final int drawable7f070097 = 2131165335;
        public static final int drawable7f0700d5;
        public static final int drawable7f070109 = 2131165449;
        public static final int drawable7f07013d;
        public static final int drawable7f070171;
        public static final int drawable7f070026 = 2131165222;
        public static final int drawable7f07005e = 2131165278;
        public static final int drawable7f070098 = 2131165336;
        public static final int drawable7f0700d6;
        public static final int drawable7f07010a = 2131165450;
        public static final int drawable7f07013e = 2131165502;
        public static final int drawable7f070172 = 2131165554;
        public static final int drawable7f070027 = 2131165223;
        public static final int drawable7f070061 = 2131165281;
        public static final int drawable7f070099 = 2131165337;
        public static final int drawable7f0700d7;
        public static final int drawable7f07010b = 2131165451;
        public static final int drawable7f07013f = 2131165503;
        public static final int drawable7f070173 = 2131165555;
        public static final int drawable7f070028 = 2131165224;
        public static final int drawable7f070062;
        public static final int drawable7f07009a = 2131165338;
        public static final int drawable7f0700d8;
        public static final int drawable7f07010c;
        public static final int drawable7f070140 = 2131165504;
        public static final int drawable7f070174;
        public static final int drawable7f070029 = 2131165225;
        public static final int drawable7f070063;
        public static final int drawable7f07009b = 2131165339;
        public static final int drawable7f0700d9;
        public static final int drawable7f07010d;
        public static final int drawable7f070141 = 2131165505;
        public static final int drawable7f070175;
        public static final int drawable7f07002a = 2131165226;
        public static final int drawable7f070064;
        public static final int drawable7f07009c = 2131165340;
        public static final int drawable7f0700da = 2131165402;
        public static final int drawable7f07010e;
        public static final int drawable7f070142 = 2131165506;
        public static final int drawable7f070176;
        public static final int drawable7f07002b = 2131165227;
        public static final int drawable7f070065 = 2131165285;
        public static final int drawable7f07009d = 2131165341;
        public static final int drawable7f0700db = 2131165403;
        public static final int drawable7f07010f;
        public static final int drawable7f070143 = 2131165507;
        public static final int drawable7f070177;
        public static final int drawable7f07002c = 2131165228;
        public static final int drawable7f070066 = 2131165286;
        public static final int drawable7f07009e = 2131165342;
        public static final int drawable7f0700dc = 2131165404;
        public static final int drawable7f070110;
        public static final int drawable7f070144 = 2131165508;
        public static final int drawable7f070178 = 2131165560;
        public static final int drawable7f07002d = 2131165229;
        public static final int drawable7f070067;
        public static final int drawable7f07009f = 2131165343;
        public static final int drawable7f0700dd = 2131165405;
        public static final int drawable7f070111;
        public static final int drawable7f070145 = 2131165509;
        public static final int drawable7f070179 = 2131165561;
        public static final int drawable7f07002e = 2131165230;
        public static final int drawable7f070068;
        public static final int drawable7f0700a0 = 2131165344;
        public static final int drawable7f0700de = 2131165406;
        public static final int drawable7f070112 = 2131165458;
        public static final int drawable7f070146 = 2131165510;
        public static final int drawable7f07017a = 2131165562;
        public static final int drawable7f07002f = 2131165231;
        public static final int drawable7f070069;
        public static final int drawable7f0700a1 = 2131165345;
        public static final int drawable7f0700df = 2131165407;
        public static final int drawable7f070113 = 2131165459;
        public static final int drawable7f070147 = 2131165511;
        public static final int drawable7f07017b = 2131165563;
        public static final int drawable7f070030 = 2131165232;
        public static final int drawable7f07006a;
        public static final int drawable7f0700a2 = 2131165346;
        public static final int drawable7f0700e0 = 2131165408;
        public static final int drawable7f070114 = 2131165460;
        public static final int drawable7f070148 = 2131165512;
        public static final int drawable7f07017c;
        public static final int drawable7f070031 = 2131165233;
        public static final int drawable7f07006b = 2131165291;
        public static final int drawable7f0700a3 = 2131165347;
        public static final int drawable7f0700e1 = 2131165409;
        public static final int drawable7f070115 = 2131165461;
        public static final int drawable7f070149;
        public static final int drawable7f07017d = 2131165565;
        public static final int drawable7f070032 = 2131165234;
        public static final int drawable7f07006c;
        public static final int drawable7f0700ae = 2131165358;
        public static final int drawable7f0700e2 = 2131165410;
        public static final int drawable7f070116 = 2131165462;
        public static final int drawable7f07014a = 2131165514;
        public static final int drawable7f07017e = 2131165566;
        public static final int drawable7f070033 = 2131165235;
        public static final int drawable7f07006d;
        public static final int drawable7f0700af = 2131165359;
        public static final int drawable7f0700e3 = 2131165411;
        public static final int drawable7f070117 = 2131165463;
        public static final int drawable7f07014b = 2131165515;
        public static final int drawable7f07017f = 2131165567;
        public static final int drawable7f070000 = 2131165184;
        public static final int drawable7f070034 = 2131165236;
        public static final int drawable7f07006e = 2131165294;
        public static final int drawable7f0700b0;
        public static final int drawable7f0700e4 = 2131165412;
        public static final int drawable7f070118 = 2131165464;
        public static final int drawable7f07014c = 2131165516;
        public static final int drawable7f070180 = 2131165568;
        public static final int drawable7f070001 = 2131165185;
        public static final int drawable7f070035 = 2131165237;
        public static final int drawable7f07006f = 2131165295;
        public static final int drawable7f0700b1;
        public static final int drawable7f0700e5 = 2131165413;
        public static final int drawable7f070119 = 2131165465;
        public static final int drawable7f07014d = 2131165517;
        public static final int drawable7f070181;
        public static final int drawable7f070002 = 2131165186;
        public static final int drawable7f070036 = 2131165238;
        public static final int drawable7f070070 = 2131165296;
        public static final int drawable7f0700b2;
        public static final int drawable7f0700e6 = 2131165414;
        public static final int drawable7f07011a = 2131165466;
        public static final int drawable7f07014e = 2131165518;
        public static final int drawable7f070182 = 2131165570;
        public static final int drawable7f070003 = 2131165187;
        public static final int drawable7f070037 = 2131165239;
        public static final int drawable7f070071;
        public static final int drawable7f0700b3 = 2131165363;
        public static final int drawable7f0700e7 = 2131165415;
        public static final int drawable7f07011b = 2131165467;
        public static final int drawable7f07014f = 2131165519;
        public static final int drawable7f070183 = 2131165571;
        public static final int drawable7f070004 = 2131165188;
        public static final int drawable7f070038 = 2131165240;
        public static final int drawable7f070072 = 2131165298;
        public static final int drawable7f0700b4 = 2131165364;
        public static final int drawable7f0700e8 = 2131165416;
        public static final int drawable7f07011c = 2131165468;
        public static final int drawable7f070150 = 2131165520;
        public static final int drawable7f070184 = 2131165572;
        public static final int drawable7f070005 = 2131165189;
        public static final int drawable7f070039 = 2131165241;
        public static final int drawable7f070073 = 2131165299;
        public static final int drawable7f0700b5 = 2131165365;
        public static final int drawable7f0700e9 = 2131165417;
        public static final int drawable7f07011d = 2131165469;
        public static final int drawable7f070151 = 2131165521;
        public static final int drawable7f070185 = 2131165573;
        public static final int drawable7f070006 = 2131165190;
        public static final int drawable7f07003a = 2131165242;
        public static final int drawable7f070074 = 2131165300;
        public static final int drawable7f0700b6 = 2131165366;
        public static final int drawable7f0700ea = 2131165418;
        public static final int drawable7f07011e = 2131165470;
        public static final int drawable7f070152;
        public static final int drawable7f070186 = 2131165574;
        public static final int drawable7f070007 = 2131165191;
        public static final int drawable7f07003e = 2131165246;
        public static final int drawable7f070075;
        public static final int drawable7f0700b7 = 2131165367;
        public static final int drawable7f0700eb = 2131165419;
        public static final int drawable7f07011f = 2131165471;
        public static final int drawable7f070153 = 2131165523;
        public static final int drawable7f070187 = 2131165575;
        public static final int drawable7f070008 = 2131165192;
        public static final int drawable7f07003f = 2131165247;
        public static final int drawable7f070076;
        public static final int drawable7f0700b8 = 2131165368;
        public static final int drawable7f0700ec = 2131165420;
        public static final int drawable7f070120 = 2131165472;
        public static final int drawable7f070154 = 2131165524;
        public static final int drawable7f070188 = 2131165576;
        public static final int drawable7f070009 = 2131165193;
        public static final int drawable7f070040 = 2131165248;
        public static final int drawable7f070077 = 2131165303;
        public static final int drawable7f0700b9 = 2131165369;
        public static final int drawable7f0700ed = 2131165421;
        public static final int drawable7f070121 = 2131165473;
        public static final int drawable7f070155 = 2131165525;
        public static final int drawable7f070189 = 2131165577;
        public static final int drawable7f07000a = 2131165194;
        public static final int drawable7f070041 = 2131165249;
        public static final int drawable7f070078 = 2131165304;
        public static final int drawable7f0700ba = 2131165370;
        public static final int drawable7f0700ee = 2131165422;
        public static final int drawable7f070122 = 2131165474;
        public static final int drawable7f070156 = 2131165526;
        public static final int drawable7f07018a = 2131165578;
        public static final int drawable7f07000b = 2131165195;
        public static final int drawable7f070042 = 2131165250;
        public static final int drawable7f070079 = 2131165305;
        public static final int drawable7f0700bb = 2131165371;
        public static final int drawable7f0700ef = 2131165423;
        public static final int drawable7f070123 = 2131165475;
        public static final int drawable7f070157;
        public static final int drawable7f07018b = 2131165579;
        public static final int drawable7f07000c = 2131165196;
        public static final int drawable7f070043 = 2131165251;
        public static final int drawable7f07007a = 2131165306;
        public static final int drawable7f0700bc = 2131165372;
        public static final int drawable7f0700f0 = 2131165424;
        public static final int drawable7f070124 = 2131165476;
        public static final int drawable7f070158 = 2131165528;
        public static final int drawable7f07018c = 2131165580;
        public static final int drawable7f07000d = 2131165197;
        public static final int drawable7f070044 = 2131165252;
        public static final int drawable7f07007b;
        public static final int drawable7f0700bd = 2131165373;
        public static final int drawable7f0700f1 = 2131165425;
        public static final int drawable7f070125 = 2131165477;
        public static final int drawable7f070159 = 2131165529;
        public static final int drawable7f07018d = 2131165581;
        public static final int drawable7f07000e = 2131165198;
        public static final int drawable7f070045 = 2131165253;
        public static final int drawable7f07007c = 2131165308;
        public static final int drawable7f0700be;
        public static final int drawable7f0700f2 = 2131165426;
        public static final int drawable7f070126 = 2131165478;
        public static final int drawable7f07015a = 2131165530;
        public static final int drawable7f07018e = 2131165582;
        public static final int drawable7f07000f = 2131165199;
        public static final int drawable7f070046 = 2131165254;
        public static final int drawable7f07007d = 2131165309;
        public static final int drawable7f0700bf;
        public static final int drawable7f0700f3 = 2131165427;
        public static final int drawable7f070127;
        public static final int drawable7f07015b = 2131165531;
        public static final int drawable7f07018f = 2131165583;
        public static final int drawable7f070010 = 2131165200;
        public static final int drawable7f070047 = 2131165255;
        public static final int drawable7f07007e = 2131165310;
        public static final int drawable7f0700c0;
        public static final int drawable7f0700f4 = 2131165428;
        public static final int drawable7f070128;
        public static final int drawable7f07015c = 2131165532;
        public static final int drawable7f070190 = 2131165584;
        public static final int drawable7f070011 = 2131165201;
        public static final int drawable7f070048 = 2131165256;
        public static final int drawable7f07007f = 2131165311;
        public static final int drawable7f0700c1;
        public static final int drawable7f0700f5 = 2131165429;
        public static final int drawable7f070129 = 2131165481;
        public static final int drawable7f07015d;
        public static final int drawable7f0701a0 = 2131165600;
        public static final int drawable7f070012 = 2131165202;
        public static final int drawable7f070049 = 2131165257;
        public static final int drawable7f070080;
        public static final int drawable7f0700c2;
        public static final int drawable7f0700f6 = 2131165430;
        public static final int drawable7f07012a;
        public static final int drawable7f07015e = 2131165534;
        public static final int drawable7f0701a2 = 2131165602;
        public static final int drawable7f070013 = 2131165203;
        public static final int drawable7f07004a = 2131165258;
        public static final int drawable7f070081 = 2131165313;
        public static final int drawable7f0700c3;
        public static final int drawable7f0700f7 = 2131165431;
        public static final int drawable7f07012b = 2131165483;
        public static final int drawable7f07015f = 2131165535;
        public static final int drawable7f0701a3 = 2131165603;
        public static final int drawable7f070014 = 2131165204;
        public static final int drawable7f07004b = 2131165259;
        public static final int drawable7f070082 = 2131165314;
        public static final int drawable7f0700c4;
        public static final int drawable7f0700f8;
        public static final int drawable7f07012c = 2131165484;
        public static final int drawable7f070160;
        public static final int drawable7f0701a4 = 2131165604;
        public static final int drawable7f070015 = 2131165205;
        public static final int drawable7f07004c = 2131165260;
        public static final int drawable7f070083 = 2131165315;
        public static final int drawable7f0700c5;
        public static final int drawable7f0700f9;
        public static final int drawable7f07012d = 2131165485;
        public static final int drawable7f070161 = 2131165537;
        public static final int drawable7f0701a5 = 2131165605;
        public static final int drawable7f070016 = 2131165206;
        public static final int drawable7f07004d = 2131165261;
        public static final int drawable7f070084 = 2131165316;
        public static final int drawable7f0700c6;
        public static final int drawable7f0700fa = 2131165434;
        public static final int drawable7f07012e = 2131165486;
        public static final int drawable7f070162;
        public static final int drawable7f0701a6 = 2131165606;
        public static final int drawable7f070017 = 2131165207;
        public static final int drawable7f07004e = 2131165262;
        public static final int drawable7f070085 = 2131165317;
        public static final int drawable7f0700c7;
        public static final int drawable7f0700fb;
        public static final int drawable7f07012f = 2131165487;
        public static final int drawable7f070163 = 2131165539;
        public static final int drawable7f0701a7 = 2131165607;
        public static final int drawable7f070018 = 2131165208;
        public static final int drawable7f07004f = 2131165263;
        public static final int drawable7f070086 = 2131165318;
        public static final int drawable7f0700c8 = 2131165384;
        public static final int drawable7f0700fc = 2131165436;
        public static final int drawable7f070130 = 2131165488;
        public static final int drawable7f070164 = 2131165540;
        public static final int drawable7f0701a8 = 2131165608;
        public static final int drawable7f070019 = 2131165209;
        public static final int drawable7f070050 = 2131165264;
        public static final int drawable7f070087 = 2131165319;
        public static final int drawable7f0700c9 = 2131165385;
        public static final int drawable7f0700fd = 2131165437;
        public static final int drawable7f070131 = 2131165489;
        public static final int drawable7f070165 = 2131165541;
        public static final int drawable7f0701a9 = 2131165609;

        // Assigned here rather than at declaration, so these are not compile-time constants.
        static {
            drawable7f070166 = 2131165542;
            drawable7f070089 = 2131165321;
            drawable7f0700cb = 2131165387;
            drawable7f0700ff = 2131165439;
            drawable7f07008a = 2131165322;
            drawable7f0700cc = 2131165388;
            drawable7f070100 = 2131165440;
            drawable7f070168 = 2131165544;
            drawable7f0700cd = 2131165389;
            drawable7f070101 = 2131165441;
            drawable7f070169 = 2131165545;
            drawable7f0700ce = 2131165390;
            drawable7f07016a = 2131165546;
            drawable7f07008d = 2131165325;
            drawable7f0700d0 = 2131165392;
            drawable7f07016c = 2131165548;
            drawable7f07008f = 2131165327;
            drawable7f0700d1 = 2131165393;
            drawable7f070090 = 2131165328;
            drawable7f0700d2 = 2131165394;
            drawable7f0700d3 = 2131165395;
            drawable7f0700d5 = 2131165397;
            drawable7f07013d = 2131165501;
            drawable7f070171 = 2131165553;
            drawable7f0700d6 = 2131165398;
            drawable7f0700d7 = 2131165399;
            drawable7f070062 = 2131165282;
            drawable7f0700d8 = 2131165400;
            drawable7f07010c = 2131165452;
            drawable7f070174 = 2131165556;
            drawable7f070063 = 2131165283;
            drawable7f0700d9 = 2131165401;
            drawable7f07010d = 2131165453;
            drawable7f070175 = 2131165557;
            drawable7f070064 = 2131165284;
            drawable7f07010e = 2131165454;
            drawable7f070176 = 2131165558;
            drawable7f07010f = 2131165455;
            drawable7f070177 = 2131165559;
            drawable7f070110 = 2131165456;
            drawable7f070067 = 2131165287;
            drawable7f070111 = 2131165457;
            drawable7f070068 = 2131165288;
            drawable7f070069 = 2131165289;
            drawable7f07006a = 2131165290;
            drawable7f07017c = 2131165564;
            drawable7f070149 = 2131165513;
            drawable7f07006c = 2131165292;
            drawable7f07006d = 2131165293;
            drawable7f0700b0 = 2131165360;
            drawable7f0700b1 = 2131165361;
            drawable7f070181 = 2131165569;
            drawable7f0700b2 = 2131165362;
            drawable7f070071 = 2131165297;
            drawable7f070152 = 2131165522;
            drawable7f070075 = 2131165301;
            drawable7f070076 = 2131165302;
            drawable7f070157 = 2131165527;
            drawable7f07007b = 2131165307;
            drawable7f0700be = 2131165374;
            drawable7f0700bf = 2131165375;
            drawable7f070127 = 2131165479;
            drawable7f0700c0 = 2131165376;
            drawable7f070128 = 2131165480;
            drawable7f0700c1 = 2131165377;
            drawable7f07015d = 2131165533;
            drawable7f070080 = 2131165312;
            drawable7f0700c2 = 2131165378;
            drawable7f07012a = 2131165482;
            drawable7f0700c3 = 2131165379;
            drawable7f0700c4 = 2131165380;
            drawable7f0700f8 = 2131165432;
            drawable7f070160 = 2131165536;
            drawable7f0700c5 = 2131165381;
            drawable7f0700f9 = 2131165433;
            drawable7f0700c6 = 2131165382;
            drawable7f070162 = 2131165538;
            drawable7f0700c7 = 2131165383;
            drawable7f0700fb = 2131165435;
        }

        private Drawables() {
        }

    };

    public static final class Ids {

        public static final int id7f080021 = 2131230753;
        public static final int id7f0800aa = 2131230890;
        public static final int id7f080229 = 2131231273;
        public static final int id7f080022 = 2131230754;
        public static final int id7f0800ab = 2131230891;
        public static final int id7f080023 = 2131230755;
        public static final int id7f0800ad = 2131230893;
        public static final int id7f080024 = 2131230756;
        public static final int id7f0800ae = 2131230894;
        public static final int id7f080025 = 2131230757;
        public static final int id7f0800af = 2131230895;
        public static final int id7f080026 = 2131230758;
        public static final int id7f0800b0 = 2131230896;
        public static final int id7f080027 = 2131230759;
        public static final int id7f0800ec;
        public static final int id7f080028 = 2131230760;
        public static final int id7f0800ed = 2131230957;
        public static final int id7f080029 = 2131230761;
        public static final int id7f0800ee = 2131230958;
        public static final int id7f08002a = 2131230762;
        public static final int id7f0800ef = 2131230959;
        public static final int id7f08002b = 2131230763;
        public static final int id7f0800f0;
        public static final int id7f08002c = 2131230764;
        public static final int id7f0800f1 = 2131230961;
        public static final int id7f08002d = 2131230765;
        public static final int id7f080114 = 2131230996;
        public static final int id7f08002e = 2131230766;
        public static final int id7f08011d = 2131231005;
        public static final int id7f08002f = 2131230767;
        public static final int id7f08011e = 2131231006;
        public static final int id7f080030 = 2131230768;
        public static final int id7f08011f = 2131231007;
        public static final int id7f080031 = 2131230769;
        public static final int id7f080120 = 2131231008;
        public static final int id7f080032 = 2131230770;
        public static final int id7f080121 = 2131231009;
        public static final int id7f080033 = 2131230771;
        public static final int id7f080161 = 2131231073;
        public static final int id7f080034 = 2131230772;
        public static final int id7f080162;
        public static final int id7f080035 = 2131230773;
        public static final int id7f080163 = 2131231075;
        public static final int id7f080036 = 2131230774;
        public static final int id7f080164;
        public static final int id7f080037 = 2131230775;
        public static final int id7f080165 = 2131231077;
        public static final int id7f080038 = 2131230776;
        public static final int id7f080166 = 2131231078;
        public static final int id7f080039 = 2131230777;
        public static final int id7f080167 = 2131231079;
        public static final int id7f08003a = 2131230778;
        public static final int id7f080168 = 2131231080;
        public static final int id7f080007 = 2131230727;
        public static final int id7f08003b = 2131230779;
        public static final int id7f080169 = 2131231081;
        public static final int id7f080008 = 2131230728;
        public static final int id7f08003c = 2131230780;
        public static final int id7f08016a = 2131231082;
        public static final int id7f080009 = 2131230729;
        public static final int id7f08003d = 2131230781;
        public static final int id7f080191 = 2131231121;
        public static final int id7f08000a = 2131230730;
        public static final int id7f08003e = 2131230782;
        public static final int id7f080192;
        public static final int id7f08000b = 2131230731;
        public static final int id7f08003f = 2131230783;
        public static final int id7f080193;
        public static final int id7f08000c = 2131230732;
        public static final int id7f080040 = 2131230784;
        public static final int id7f080194 = 2131231124;
        public static final int id7f08000d = 2131230733;
        public static final int id7f080041 = 2131230785;
        public static final int id7f080195;
        public static final int id7f08000e = 2131230734;
        public static final int id7f080042 = 2131230786;
        public static final int id7f080196 = 2131231126;
        public static final int id7f08000f = 2131230735;
        public static final int id7f080043 = 2131230787;
        public static final int id7f080197 = 2131231127;
        public static final int id7f080010 = 2131230736;
        public static final int id7f080044 = 2131230788;
        public static final int id7f080198 = 2131231128;
        public static final int id7f080011 = 2131230737;
        public static final int id7f080045 = 2131230789;
        public static final int id7f080199 = 2131231129;
        public static final int id7f080012 = 2131230738;
        public static final int id7f080048 = 2131230792;
        public static final int id7f08019a;
        public static final int id7f080013 = 2131230739;
        public static final int id7f080049 = 2131230793;
        public static final int id7f0801a0 = 2131231136;
        public static final int id7f080014 = 2131230740;
        public static final int id7f08004a = 2131230794;
        public static final int id7f0801a1 = 2131231137;
        public static final int id7f080015 = 2131230741;
        public static final int id7f08004b = 2131230795;
        public static final int id7f0801a2 = 2131231138;
        public static final int id7f080016 = 2131230742;
        public static final int id7f08004c = 2131230796;
        public static final int id7f0801a3 = 2131231139;
        public static final int id7f080017 = 2131230743;
        public static final int id7f080050 = 2131230800;
        public static final int id7f0801a4 = 2131231140;
        public static final int id7f080018 = 2131230744;
        public static final int id7f080051 = 2131230801;
        public static final int id7f0801a5 = 2131231141;
        public static final int id7f080019 = 2131230745;
        public static final int id7f080052 = 2131230802;
        public static final int id7f0801a6 = 2131231142;
        public static final int id7f08001a = 2131230746;
        public static final int id7f080053 = 2131230803;
        public static final int id7f0801a7 = 2131231143;
        public static final int id7f08001b = 2131230747;
        public static final int id7f080054 = 2131230804;
        public static final int id7f0801a8 = 2131231144;
        public static final int id7f08001c = 2131230748;
        public static final int id7f080055 = 2131230805;
        public static final int id7f0801a9 = 2131231145;
        public static final int id7f08001d = 2131230749;
        public static final int id7f08005a = 2131230810;
        public static final int id7f0801aa = 2131231146;
        public static final int id7f08001e = 2131230750;
        public static final int id7f08005b = 2131230811;
        public static final int id7f0801ab = 2131231147;
        public static final int id7f08001f = 2131230751;
        public static final int id7f0800a8 = 2131230888;
        public static final int id7f080222 = 2131231266;
        public static final int id7f080020 = 2131230752;
        public static final int id7f0800a9 = 2131230889;
        public static final int id7f080228 = 2131231272;

        // Assigned here rather than at declaration, so these are not compile-time constants.
        static {
            id7f0800ec = 2131230956;
            id7f0800f0 = 2131230960;
            id7f080162 = 2131231074;
            id7f080164 = 2131231076;
            id7f080192 = 2131231122;
            id7f080193 = 2131231123;
            id7f080195 = 2131231125;
            id7f08019a = 2131231130;
        }

        private Ids() {
        }

    };

    public static final class ViewIds {
        public static final int A = 0x7f090025;
        public static final int A0 = 0x7f09008a;
        public static final int A1 = 0x7f090106;
        public static final int A2 = 0x7f090223;
        public static final int A3 = 0x7f090273;
        public static final int A4 = 0x7f09037c;
        public static final int A5 = 0x7f0903d3;
        public static final int B = 0x7f090026;
        public static final int B0 = 0x7f09008f;
        public static final int B1 = 0x7f090107;
        public static final int B2 = 0x7f090224;
        public static final int B3 = 0x7f090275;
        public static final int B4 = 0x7f09037e;
        public static final int B5 = 0x7f0903d7;
        public static final int C = 0x7f090027;
        public static final int C0 = 0x7f090094;
        public static final int C1 = 0x7f090108;
        public static final int C2 = 0x7f090225;
        public static final int C3 = 0x7f090276;
        public static final int C4 = 0x7f09037f;
        public static final int C5 = 0x7f0903d8;
        public static final int D = 0x7f090028;
        public static final int D0 = 0x7f090097;
        public static final int D1 = 0x7f09010c;
        public static final int D2 = 0x7f090226;
        public static final int D3 = 0x7f090277;
        public static final int D4 = 0x7f090382;
        public static final int D5 = 0x7f0903d9;
        public static final int E = 0x7f090029;
        public static final int E0 = 0x7f090098;
        public static final int E1 = 0x7f09010f;
        public static final int E2 = 0x7f090227;
        public static final int E3 = 0x7f090278;
        public static final int E4 = 0x7f090383;
        public static final int E5 = 0x7f0903da;
        public static final int F = 0x7f09002a;
        public static final int F0 = 0x7f09009a;
        public static final int F1 = 0x7f090111;
        public static final int F2 = 0x7f090228;
        public static final int F3 = 0x7f090279;
        public static final int F4 = 0x7f090384;
        public static final int F5 = 0x7f0903db;
        public static final int G = 0x7f09002b;
        public static final int G0 = 0x7f09009b;
        public static final int G1 = 0x7f090112;
        public static final int G2 = 0x7f090229;
        public static final int G3 = 0x7f09027a;
        public static final int G4 = 0x7f090385;
        public static final int G5 = 0x7f0903dd;
        public static final int H = 0x7f09002c;
        public static final int H0 = 0x7f09009c;
        public static final int H1 = 0x7f090113;
        public static final int H2 = 0x7f09022a;
        public static final int H3 = 0x7f09027b;
        public static final int H4 = 0x7f090386;
        public static final int H5 = 0x7f09045c;
        public static final int I = 0x7f09002d;
        public static final int I0 = 0x7f09009d;
        public static final int I1 = 0x7f090116;
        public static final int I2 = 0x7f09022c;
        public static final int I3 = 0x7f09027c;
        public static final int I4 = 0x7f090387;
        public static final int I5 = 0x7f09045d;
        public static final int J = 0x7f09002e;
        public static final int J0 = 0x7f09009e;
        public static final int J1 = 0x7f09011c;
        public static final int J2 = 0x7f09022d;
        public static final int J3 = 0x7f090280;
        public static final int J4 = 0x7f090389;
        public static final int J5 = 0x7f09045e;
        public static final int K = 0x7f09002f;
        public static final int K0 = 0x7f09009f;
        public static final int K1 = 0x7f09011d;
        public static final int K2 = 0x7f09022e;
        public static final int K3 = 0x7f09028c;
        public static final int K4 = 0x7f09038a;
        public static final int K5 = 0x7f09045f;
        public static final int L = 0x7f090030;
        public static final int L0 = 0x7f0900a0;
        public static final int L1 = 0x7f09011f;
        public static final int L2 = 0x7f090231;
        public static final int L3 = 0x7f090296;
        public static final int L4 = 0x7f09038b;
        public static final int L5 = 0x7f090475;
        public static final int M = 0x7f090031;
        public static final int M0 = 0x7f0900a1;
        public static final int M1 = 0x7f090123;
        public static final int M2 = 0x7f090232;
        public static final int M3 = 0x7f090297;
        public static final int M4 = 0x7f09038c;
        public static final int M5 = 0x7f09047b;
        public static final int N = 0x7f090032;
        public static final int N0 = 0x7f0900a4;
        public static final int N1 = 0x7f090126;
        public static final int N2 = 0x7f090233;
        public static final int N3 = 0x7f09029b;
        public static final int N4 = 0x7f09038d;
        public static final int N5 = 0x7f090486;
        public static final int O = 0x7f090033;
        public static final int O0 = 0x7f0900aa;
        public static final int O1 = 0x7f09012a;
        public static final int O2 = 0x7f090234;
        public static final int O3 = 0x7f09029c;
        public static final int O4 = 0x7f090390;
        public static final int O5 = 0x7f090487;
        public static final int P = 0x7f090034;
        public static final int P0 = 0x7f0900ac;
        public static final int P1 = 0x7f09012c;
        public static final int P2 = 0x7f090235;
        public static final int P3 = 0x7f0902a1;
        public static final int P4 = 0x7f090391;
        public static final int P5 = 0x7f090488;
        public static final int Q = 0x7f090036;
        public static final int Q0 = 0x7f0900ad;
        public static final int Q1 = 0x7f09012e;
        public static final int Q2 = 0x7f090236;
        public static final int Q3 = 0x7f0902b8;
        public static final int Q4 = 0x7f090393;
        public static final int Q5 = 0x7f09048e;
        public static final int R = 0x7f090037;
        public static final int R0 = 0x7f0900ae;
        public static final int R1 = 0x7f09013e;
        public static final int R2 = 0x7f090237;
        public static final int R3 = 0x7f0902c2;
        public static final int R4 = 0x7f090394;
        public static final int S = 0x7f090038;
        public static final int S0 = 0x7f0900af;
        public static final int S1 = 0x7f090140;
        public static final int S2 = 0x7f090238;
        public static final int S3 = 0x7f0902c8;
        public static final int S4 = 0x7f090395;
        public static final int T = 0x7f090039;
        public static final int T0 = 0x7f0900b0;
        public static final int T1 = 0x7f090144;
        public static final int T2 = 0x7f090239;
        public static final int T3 = 0x7f0902ca;
        public static final int T4 = 0x7f090397;
        public static final int U = 0x7f09003a;
        public static final int U0 = 0x7f0900b1;
        public static final int U1 = 0x7f090145;
        public static final int U2 = 0x7f09023a;
        public static final int U3 = 0x7f0902cd;
        public static final int U4 = 0x7f09039a;
        public static final int V = 0x7f09003b;
        public static final int V0 = 0x7f0900b2;
        public static final int V1 = 0x7f090146;
        public static final int V2 = 0x7f09023b;
        public static final int V3 = 0x7f0902cf;
        public static final int V4 = 0x7f09039d;
        public static final int W = 0x7f09003c;
        public static final int W0 = 0x7f0900b4;
        public static final int W1 = 0x7f09015b;
        public static final int W2 = 0x7f09023c;
        public static final int W3 = 0x7f090331;
        public static final int W4 = 0x7f09039e;
        public static final int X = 0x7f09003d;
        public static final int X0 = 0x7f0900b5;
        public static final int X1 = 0x7f09015f;
        public static final int X2 = 0x7f09023d;
        public static final int X3 = 0x7f090332;
        public static final int X4 = 0x7f09039f;
        public static final int Y = 0x7f09003e;
        public static final int Y0 = 0x7f0900b6;
        public static final int Y1 = 0x7f090160;
        public static final int Y2 = 0x7f09023e;
        public static final int Y3 = 0x7f090337;
        public static final int Y4 = 0x7f0903a0;
        public static final int Z = 0x7f09003f;
        public static final int Z0 = 0x7f0900ba;
        public static final int Z1 = 0x7f090161;
        public static final int Z2 = 0x7f09023f;
        public static final int Z3 = 0x7f090338;
        public static final int Z4 = 0x7f0903a4;
        public static final int a = 0x7f090001;
        public static final int a0 = 0x7f090042;
        public static final int a1 = 0x7f0900bb;
        public static final int a2 = 0x7f090164;
        public static final int a3 = 0x7f090240;
        public static final int a4 = 0x7f090339;
        public static final int a5 = 0x7f0903a6;
        public static final int b = 0x7f090002;
        public static final int b0 = 0x7f090043;
        public static final int b1 = 0x7f0900bc;
        public static final int b2 = 0x7f0901bd;
        public static final int b3 = 0x7f090241;
        public static final int b4 = 0x7f090351;
        public static final int b5 = 0x7f0903a7;
        public static final int c = 0x7f09000a;
        public static final int c0 = 0x7f090044;
        public static final int c1 = 0x7f0900bd;
        public static final int c2 = 0x7f0901be;
        public static final int c3 = 0x7f090242;
        public static final int c4 = 0x7f090352;
        public static final int c5 = 0x7f0903a8;
        public static final int d = 0x7f09000d;
        public static final int d0 = 0x7f090045;
        public static final int d1 = 0x7f0900be;
        public static final int d2 = 0x7f0901c0;
        public static final int d3 = 0x7f090243;
        public static final int d4 = 0x7f090354;
        public static final int d5 = 0x7f0903ab;
        public static final int e = 0x7f09000e;
        public static final int e0 = 0x7f090046;
        public static final int e1 = 0x7f0900bf;
        public static final int e2 = 0x7f0901c1;
        public static final int e3 = 0x7f090244;
        public static final int e4 = 0x7f090355;
        public static final int e5 = 0x7f0903ac;
        public static final int f = 0x7f09000f;
        public static final int f0 = 0x7f090047;
        public static final int f1 = 0x7f0900c2;
        public static final int f2 = 0x7f0901c2;
        public static final int f3 = 0x7f090245;
        public static final int f4 = 0x7f090356;
        public static final int f5 = 0x7f0903ad;
        public static final int g = 0x7f090011;
        public static final int g0 = 0x7f09004a;
        public static final int g1 = 0x7f0900c3;
        public static final int g2 = 0x7f0901c4;
        public static final int g3 = 0x7f090246;
        public static final int g4 = 0x7f090357;
        public static final int g5 = 0x7f0903ae;
        public static final int h = 0x7f090012;
        public static final int h0 = 0x7f09004b;
        public static final int h1 = 0x7f0900c4;
        public static final int h2 = 0x7f0901c6;
        public static final int h3 = 0x7f090247;
        public static final int h4 = 0x7f090358;
        public static final int h5 = 0x7f0903af;
        public static final int i = 0x7f090013;
        public static final int i0 = 0x7f09004c;
        public static final int i1 = 0x7f0900c5;
        public static final int i2 = 0x7f0901c8;
        public static final int i3 = 0x7f090248;
        public static final int i4 = 0x7f090359;
        public static final int i5 = 0x7f0903b0;
        public static final int j = 0x7f090014;
        public static final int j0 = 0x7f09004e;
        public static final int j1 = 0x7f0900c6;
        public static final int j2 = 0x7f0901cb;
        public static final int j3 = 0x7f090249;
        public static final int j4 = 0x7f09035a;
        public static final int j5 = 0x7f0903b2;
        public static final int k = 0x7f090015;
        public static final int k0 = 0x7f090051;
        public static final int k1 = 0x7f0900c8;
        public static final int k2 = 0x7f0901cc;
        public static final int k3 = 0x7f09024a;
        public static final int k4 = 0x7f09035b;
        public static final int k5 = 0x7f0903b3;
        public static final int l = 0x7f090016;
        public static final int l0 = 0x7f090052;
        public static final int l1 = 0x7f0900d0;
        public static final int l2 = 0x7f0901d6;
        public static final int l3 = 0x7f09024b;
        public static final int l4 = 0x7f09035c;
        public static final int l5 = 0x7f0903be;
        public static final int m = 0x7f090017;
        public static final int m0 = 0x7f090055;
        public static final int m1 = 0x7f0900d7;
        public static final int m2 = 0x7f0901d9;
        public static final int m3 = 0x7f09024c;
        public static final int m4 = 0x7f09035d;
        public static final int m5 = 0x7f0903bf;
        public static final int n = 0x7f090018;
        public static final int n0 = 0x7f090056;
        public static final int n1 = 0x7f0900d8;
        public static final int n2 = 0x7f0901db;
        public static final int n3 = 0x7f09024d;
        public static final int n4 = 0x7f09035f;
        public static final int n5 = 0x7f0903c0;
        public static final int o = 0x7f090019;
        public static final int o0 = 0x7f090057;
        public static final int o1 = 0x7f0900d9;
        public static final int o2 = 0x7f090217;
        public static final int o3 = 0x7f09024e;
        public static final int o4 = 0x7f090360;
        public static final int o5 = 0x7f0903c1;
        public static final int p = 0x7f09001a;
        public static final int p0 = 0x7f090058;
        public static final int p1 = 0x7f0900da;
        public static final int p2 = 0x7f090218;
        public static final int p3 = 0x7f09024f;
        public static final int p4 = 0x7f090361;
        public static final int p5 = 0x7f0903c2;
        public static final int q = 0x7f09001b;
        public static final int q0 = 0x7f090059;
        public static final int q1 = 0x7f0900db;
        public static final int q2 = 0x7f090219;
        public static final int q3 = 0x7f09025d;
        public static final int q4 = 0x7f090362;
        public static final int q5 = 0x7f0903c3;
        public static final int r = 0x7f09001c;
        public static final int r0 = 0x7f09005a;
        public static final int r1 = 0x7f0900dc;
        public static final int r2 = 0x7f09021a;
        public static final int r3 = 0x7f090262;
        public static final int r4 = 0x7f090366;
        public static final int r5 = 0x7f0903c4;
        public static final int s = 0x7f09001d;
        public static final int s0 = 0x7f09005b;
        public static final int s1 = 0x7f0900de;
        public static final int s2 = 0x7f09021b;
        public static final int s3 = 0x7f090263;
        public static final int s4 = 0x7f090367;
        public static final int s5 = 0x7f0903c5;
        public static final int t = 0x7f09001e;
        public static final int t0 = 0x7f09005c;
        public static final int t1 = 0x7f0900e3;
        public static final int t2 = 0x7f09021c;
        public static final int t3 = 0x7f090264;
        public static final int t4 = 0x7f090368;
        public static final int t5 = 0x7f0903c6;
        public static final int u = 0x7f09001f;
        public static final int u0 = 0x7f09005f;
        public static final int u1 = 0x7f0900e4;
        public static final int u2 = 0x7f09021d;
        public static final int u3 = 0x7f090266;
        public static final int u4 = 0x7f09036c;
        public static final int u5 = 0x7f0903c9;
        public static final int v = 0x7f090020;
        public static final int v0 = 0x7f090060;
        public static final int v1 = 0x7f0900e5;
        public static final int v2 = 0x7f09021e;
        public static final int v3 = 0x7f090267;
        public static final int v4 = 0x7f090371;
        public static final int v5 = 0x7f0903ca;
        public static final int w = 0x7f090021;
        public static final int w0 = 0x7f090065;
        public static final int w1 = 0x7f0900e7;
        public static final int w2 = 0x7f09021f;
        public static final int w3 = 0x7f09026c;
        public static final int w4 = 0x7f090373;
        public static final int w5 = 0x7f0903cb;
        public static final int x = 0x7f090022;
        public static final int x0 = 0x7f090066;
        public static final int x1 = 0x7f0900e8;
        public static final int x2 = 0x7f090220;
        public static final int x3 = 0x7f09026d;
        public static final int x4 = 0x7f090374;
        public static final int x5 = 0x7f0903cc;
        public static final int y = 0x7f090023;
        public static final int y0 = 0x7f090069;
        public static final int y1 = 0x7f0900ed;
        public static final int y2 = 0x7f090221;
        public static final int y3 = 0x7f090270;
        public static final int y4 = 0x7f090375;
        public static final int y5 = 0x7f0903d0;
        public static final int z = 0x7f090024;
        public static final int z0 = 0x7f090086;
        public static final int z1 = 0x7f0900ee;
        public static final int z2 = 0x7f090222;
        public static final int z3 = 0x7f090271;
        public static final int z4 = 0x7f090376;
        public static final int z5 = 0x7f0903d1;

        private ViewIds() {}
    }

    public static final class LayoutIds {
        public static final int a = 0x7f0a0000;
        public static final int b = 0x7f0a0001;
        public static final int c = 0x7f0a0002;
        public static final int d = 0x7f0a0003;
        public static final int e = 0x7f0a0004;
        public static final int f = 0x7f0a0005;
        public static final int g = 0x7f0a0006;
        public static final int h = 0x7f0a0007;
        public static final int i = 0x7f0a0009;
        public static final int j = 0x7f0a000a;
        public static final int k = 0x7f0a000b;
        public static final int l = 0x7f0a000c;
        public static final int m = 0x7f0a000d;
        public static final int n = 0x7f0a000e;
        public static final int o = 0x7f0a000f;
        public static final int p = 0x7f0a0010;
        public static final int q = 0x7f0a0011;
        public static final int r = 0x7f0a0012;
        public static final int s = 0x7f0a0013;
        public static final int t = 0x7f0a0014;
        public static final int u = 0x7f0a0015;

        private LayoutIds() {}
    }

    public static final class MenuIds {
        public static final int a = 0x7f0b0000;
        public static final int b = 0x7f0b0001;
        public static final int c = 0x7f0b0002;
        public static final int d = 0x7f0b0003;
        public static final int e = 0x7f0b0004;
        public static final int f = 0x7f0b0005;
        public static final int g = 0x7f0b0006;
        public static final int h = 0x7f0b0007;
        public static final int i = 0x7f0b0008;
        public static final int j = 0x7f0b0009;
        public static final int k = 0x7f0b000a;

        private MenuIds() {}
    }

    public static final class StringIds {
        public static final int A = 0x7f0c001d;
        public static final int A0 = 0x7f0c00ea;
        public static final int B = 0x7f0c001e;
        public static final int B0 = 0x7f0c00eb;
        public static final int C = 0x7f0c005d;
        public static final int C0 = 0x7f0c00ec;
        public static final int D = 0x7f0c005f;
        public static final int D0 = 0x7f0c00ed;
        public static final int E = 0x7f0c0060;
        public static final int E0 = 0x7f0c00ee;
        public static final int F = 0x7f0c0061;
        public static final int F0 = 0x7f0c00ef;
        public static final int G = 0x7f0c0062;
        public static final int G0 = 0x7f0c00f0;
        public static final int H = 0x7f0c0063;
        public static final int H0 = 0x7f0c00f1;
        public static final int I = 0x7f0c0064;
        public static final int I0 = 0x7f0c00f3;
        public static final int J = 0x7f0c0065;
        public static final int J0 = 0x7f0c00f4;
        public static final int K = 0x7f0c0066;
        public static final int K0 = 0x7f0c00fb;
        public static final int L = 0x7f0c0067;
        public static final int L0 = 0x7f0c00fc;
        public static final int M = 0x7f0c0068;
        public static final int M0 = 0x7f0c0100;
        public static final int N = 0x7f0c0069;
        public static final int N0 = 0x7f0c0101;
        public static final int O = 0x7f0c006a;
        public static final int O0 = 0x7f0c010d;
        public static final int P = 0x7f0c006b;
        public static final int P0 = 0x7f0c010e;
        public static final int Q = 0x7f0c006c;
        public static final int Q0 = 0x7f0c010f;
        public static final int R = 0x7f0c006d;
        public static final int R0 = 0x7f0c0111;
        public static final int S = 0x7f0c00c8;
        public static final int S0 = 0x7f0c0117;
        public static final int T = 0x7f0c00c9;
        public static final int T0 = 0x7f0c0118;
        public static final int U = 0x7f0c00ca;
        public static final int U0 = 0x7f0c0119;
        public static final int V = 0x7f0c00cb;
        public static final int V0 = 0x7f0c011a;
        public static final int W = 0x7f0c00cc;
        public static final int W0 = 0x7f0c011b;
        public static final int X = 0x7f0c00cd;
        public static final int X0 = 0x7f0c011c;
        public static final int Y = 0x7f0c00ce;
        public static final int Y0 = 0x7f0c011d;
        public static final int Z = 0x7f0c00cf;
        public static final int Z0 = 0x7f0c011e;
        public static final int a = 0x7f0c0003;
        public static final int a0 = 0x7f0c00d0;
        public static final int a1 = 0x7f0c011f;
        public static final int b = 0x7f0c0004;
        public static final int b0 = 0x7f0c00d1;
        public static final int b1 = 0x7f0c0120;
        public static final int c = 0x7f0c0005;
        public static final int c0 = 0x7f0c00d2;
        public static final int c1 = 0x7f0c0121;
        public static final int d = 0x7f0c0006;
        public static final int d0 = 0x7f0c00d3;
        public static final int d1 = 0x7f0c0122;
        public static final int e = 0x7f0c0007;
        public static final int e0 = 0x7f0c00d4;
        public static final int e1 = 0x7f0c0123;
        public static final int f = 0x7f0c0008;
        public static final int f0 = 0x7f0c00d5;
        public static final int f1 = 0x7f0c0124;
        public static final int g = 0x7f0c0009;
        public static final int g0 = 0x7f0c00d6;
        public static final int h = 0x7f0c000a;
        public static final int h0 = 0x7f0c00d7;
        public static final int i = 0x7f0c000b;
        public static final int i0 = 0x7f0c00d8;
        public static final int j = 0x7f0c000c;
        public static final int j0 = 0x7f0c00d9;
        public static final int k = 0x7f0c000d;
        public static final int k0 = 0x7f0c00da;
        public static final int l = 0x7f0c000e;
        public static final int l0 = 0x7f0c00db;
        public static final int m = 0x7f0c000f;
        public static final int m0 = 0x7f0c00dc;
        public static final int n = 0x7f0c0010;
        public static final int n0 = 0x7f0c00dd;
        public static final int o = 0x7f0c0011;
        public static final int o0 = 0x7f0c00de;
        public static final int p = 0x7f0c0012;
        public static final int p0 = 0x7f0c00df;
        public static final int q = 0x7f0c0013;
        public static final int q0 = 0x7f0c00e0;
        public static final int r = 0x7f0c0014;
        public static final int r0 = 0x7f0c00e1;
        public static final int s = 0x7f0c0015;
        public static final int s0 = 0x7f0c00e2;
        public static final int t = 0x7f0c0016;
        public static final int t0 = 0x7f0c00e3;
        public static final int u = 0x7f0c0017;
        public static final int u0 = 0x7f0c00e4;
        public static final int v = 0x7f0c0018;
        public static final int v0 = 0x7f0c00e5;
        public static final int w = 0x7f0c0019;
        public static final int w0 = 0x7f0c00e6;
        public static final int x = 0x7f0c001a;
        public static final int x0 = 0x7f0c00e7;
        public static final int y = 0x7f0c001b;
        public static final int y0 = 0x7f0c00e8;
        public static final int z = 0x7f0c001c;
        public static final int z0 = 0x7f0c00e9;

        private StringIds() {}
    }

    public static final class RawIds {
        public static final int a = 0x7f0f0000;

        private RawIds() {}
    }

    /**
     * 资源 id 常量
     */
    public static final class IdConstants{
        public static final int idConstantLowerA=2131886080;
        public static final int idConstantLowerA0=2131886136;
        public static final int idConstantLowerA1=2131886175;
        public static final int idConstantLowerA2=2131886240;
        public static final int idConstantLowerA3=2131886292;
        public static final int idConstantLowerA4=2131886366;
        public static final int idConstantLowerA5=2131886420;
        public static final int idConstantLowerA6=2131886477;
        public static final int idConstantLowerA7=2131886605;
        public static final int idConstantLowerA8=2131886531;
        public static final int idConstantLowerA9=2131886634;
        public static final int idConstantLowerAa=2131886686;
        public static final int idConstantLowerAb=2131886738;
        public static final int idConstantLowerAc=2131886790;
        public static final int idConstantA=2131886110;
        public static final int idConstantA0=2131886195;
        public static final int idConstantA1=2131886213;
        public static final int idConstantA2=2131886266;
        public static final int idConstantA3=2131886338;
        public static final int idConstantA4=2131886377;
        public static final int idConstantA5=2131886446;
        public static final int idConstantA6=2131886579;
        public static final int idConstantA7=2131886507;
        public static final int idConstantA8=2131886557;
        public static final int idConstantA9=2131886660;
        public static int idConstantAa;
        public static final int idConstantAb=2131886764;
        public static int idConstantAc;

        public static final int idConstantLowerB=2131886081;
        public static final int idConstantLowerB0=2131886137;
        public static final int idConstantLowerB1=2131886176;
        public static final int idConstantLowerB2=2131886241;
        public static final int idConstantLowerB3=2131886293;
        public static final int idConstantLowerB4=2131886367;
        public static final int idConstantLowerB5=2131886421;
        public static final int idConstantLowerB6=2131886478;
        public static final int idConstantLowerB7=2131886606;
        public static final int idConstantLowerB8=2131886532;
        public static final int idConstantLowerB9=2131886635;
        public static final int idConstantLowerBa=2131886687;
        public static final int idConstantLowerBb=2131886739;
        public static final int idConstantLowerBc=2131886791;
        public static final int idConstantB=2131886111;
        public static final int idConstantB0=2131886196;
        public static final int idConstantB1=2131886214;
        public static final int idConstantB2=2131886267;
        public static final int idConstantB3=2131886339;
        public static final int idConstantB4=2131886378;
        public static final int idConstantB5=2131886447;
        public static final int idConstantB6=2131886580;
        public static final int idConstantB7=2131886505;
        public static final int idConstantB8=2131886558;
        public static final int idConstantB9=2131886661;
        public static int idConstantBa;
        public static int idConstantBb;
        public static final int idConstantBc=2131886817;


        public static final int idConstantLowerC=2131886082;
        public static final int idConstantLowerC0=2131886138;
        public static final int idConstantLowerC1=2131886178;
        public static final int idConstantLowerC2=2131886242;
        public static final int idConstantLowerC3=2131886294;
        public static final int idConstantLowerC4=2131886368;
        public static final int idConstantLowerC5=2131886422;
        public static int idConstantLowerC6;
        public static final int idConstantLowerC7=2131886607;
        public static final int idConstantLowerC8=2131886533;
        public static final int idConstantLowerC9=2131886636;
        public static final int idConstantLowerCa=2131886688;
        public static final int idConstantLowerCb=2131886740;
        public static final int idConstantLowerCc=2131886792;
        public static final int idConstantC=2131886112;
        public static final int idConstantC0=2131886197;
        public static final int idConstantC1=2131886215;
        public static final int idConstantC2=2131886268;
        public static final int idConstantC3=2131886340;
        public static final int idConstantC4=2131886379;
        public static final int idConstantC5=2131886448;
        public static final int idConstantC6=2131886581;
        public static final int idConstantC7=2131886506;
        public static final int idConstantC8=2131886559;
        public static final int idConstantC9=2131886662;
        public static final int idConstantCa=2131886714;
        public static int idConstantCb;
        public static int idConstantCc;

        public static final int idConstantLowerD=2131886083;
        public static final int idConstantLowerD0=2131886139;
        public static final int idConstantLowerD1=2131886179;
        public static final int idConstantLowerD2=2131886243;
        public static final int idConstantLowerD3=2131886295;
        public static final int idConstantLowerD4=2131886374;
        public static final int idConstantLowerD5=2131886423;
        public static int idConstantLowerD6;
        public static final int idConstantLowerD7=2131886608;
        public static final int idConstantLowerD8=2131886534;
        public static final int idConstantLowerD9=2131886637;
        public static final int idConstantLowerDa=2131886689;
        public static final int idConstantLowerDb=2131886741;
        public static final int idConstantLowerDc=2131886793;
        public static final int idConstantD=2131886113;
        public static final int idConstantD0=2131886198;
        public static final int idConstantD1=2131886216;
        public static final int idConstantD2=2131886269;
        public static final int idConstantD3=2131886341;
        public static final int idConstantD4=2131886380;
        public static final int idConstantD5=2131886449;
        public static final int idConstantD6=2131886582;
        public static final int idConstantD7=2131886508;
        public static final int idConstantD8=2131886560;
        public static final int idConstantD9=2131886663;
        public static final int idConstantDa=2131886715;
        public static int idConstantDb;
        public static final int idConstantDc=2131886819;

        public static final int idConstantLowerE=2131886084;
        public static final int idConstantLowerE0=2131886140;
        public static final int idConstantLowerE1=2131886180;
        public static final int idConstantLowerE2=2131886244;
        public static final int idConstantLowerE3=2131886296;
        public static final int idConstantLowerE4=2131886369;
        public static final int idConstantLowerE5=2131886424;
        public static final int idConstantLowerE6=2131886481;
        public static final int idConstantLowerE7=2131886609;
        public static final int idConstantLowerE8=2131886535;
        public static int idConstantLowerE9;
        public static final int idConstantLowerEa=2131886690;
        public static final int idConstantLowerEb=2131886742;
        public static int idConstantLowerEc;
        public static final int idConstantE=2131886114;
        public static final int idConstantE0=2131886199;
        public static final int idConstantE1=2131886217;
        public static final int idConstantE2=2131886270;
        public static final int idConstantE3=2131886342;
        public static final int idConstantE4=2131886381;
        public static final int idConstantE5=2131886450;
        public static final int idConstantE6=2131886583;
        public static final int idConstantE7=2131886509;
        public static final int idConstantE8=2131886561;
        public static final int idConstantE9=2131886664;
        public static final int idConstantEa=2131886716;
        public static final int idConstantEb=2131886768;
        public static final int idConstantEc=2131886820;

        public static final int idConstantLowerF=2131886085;
        public static final int idConstantLowerF0=2131886141;
        public static final int idConstantLowerF1=2131886181;
        public static final int idConstantLowerF2=2131886245;
        public static final int idConstantLowerF3=2131886297;
        public static final int idConstantLowerF4=2131886370;
        public static final int idConstantLowerF5=2131886425;
        public static final int idConstantLowerF6=2131886482;
        public static final int idConstantLowerF7=2131886610;
        public static final int idConstantLowerF8=2131886536;
        public static final int idConstantLowerF9=2131886639;
        public static final int idConstantLowerFa=2131886691;
        public static final int idConstantLowerFb=2131886743;
        public static int idConstantLowerFc;
        public static final int idConstantF=2131886115;
        public static final int idConstantF0=2131886155;
        public static final int idConstantF1=2131886218;
        public static final int idConstantF2=2131886271;
        public static final int idConstantF3=2131886343;
        public static final int idConstantF4=2131886382;
        public static final int idConstantF5=2131886451;
        public static final int idConstantF6=2131886584;
        public static final int idConstantF7=2131886512;
        public static final int idConstantF8=2131886562;
        public static final int idConstantF9=2131886665;
        public static final int idConstantFa=2131886717;
        public static final int idConstantFb=2131886772;
        public static final int idConstantFc=2131886821;

        public static final int idConstantLowerG=2131886086;
        public static final int idConstantLowerG0=2131886142;
        public static final int idConstantLowerG1=2131886182;
        public static final int idConstantLowerG2=2131886246;
        public static final int idConstantLowerG3=2131886298;
        public static final int idConstantLowerG4=2131886371;
        public static final int idConstantLowerG5=2131886426;
        public static final int idConstantLowerG6=2131886483;
        public static final int idConstantLowerG7=2131886611;
        public static final int idConstantLowerG8=2131886537;
        public static final int idConstantLowerG9=2131886645;
        public static final int idConstantLowerGa=2131886692;
        public static final int idConstantLowerGb=2131886744;
        public static int idConstantLowerGc;
        public static final int idConstantG=2131886116;
        public static final int idConstantG0=2131886156;
        public static final int idConstantG1=2131886219;
        public static final int idConstantG2=2131886272;
        public static final int idConstantG3=2131886346;
        public static final int idConstantG4=2131886405;
        public static final int idConstantG5=2131886452;
        public static final int idConstantG6=2131886585;
        public static final int idConstantG7=2131886510;
        public static final int idConstantG8=2131886563;
        public static final int idConstantG9=2131886666;
        public static final int idConstantGa=2131886718;
        public static final int idConstantGb=2131886769;
        public static final int idConstantGc=2131886822;

        public static final int idConstantLowerH=2131886087;
        public static final int idConstantLowerH0=2131886143;
        public static final int idConstantLowerH1=2131886187;
        public static final int idConstantLowerH2=2131886247;
        public static final int idConstantLowerH3=2131886299;
        public static final int idConstantLowerH4=2131886372;
        public static final int idConstantLowerH5=2131886427;
        public static final int idConstantLowerH6=2131886484;
        public static final int idConstantLowerH7=2131886612;
        public static final int idConstantLowerH8=2131886545;
        public static final int idConstantLowerH9=2131886646;
        public static final int idConstantLowerHa=2131886693;
        public static final int idConstantLowerHb=2131886745;
        public static final int idConstantLowerHc=2131886797;

        public static final int idConstantH=2131886117;
        public static final int idConstantH0=2131886157;
        public static final int idConstantH1=2131886221;
        public static final int idConstantH2=2131886273;
        public static final int idConstantH3=2131886347;
        public static final int idConstantH4=2131886406;
        public static final int idConstantH5=2131886453;
        public static final int idConstantH6=2131886586;
        public static final int idConstantH7=2131886511;
        public static final int idConstantH8=2131886571;
        public static final int idConstantH9=2131886667;
        public static final int idConstantHa=2131886719;
        public static final int idConstantHb=2131886770;
        public static int idConstantHc;


        public static final int idConstantLowerI=2131886092;
        public static final int idConstantLowerI0=2131886144;
        public static final int idConstantLowerI1=2131886183;
        public static final int idConstantLowerI2=2131886248;
        public static final int idConstantLowerI3=2131886300;
        public static final int idConstantLowerI4=2131886373;
        public static final int idConstantLowerI5=2131886428;
        public static final int idConstantLowerI6=2131886485;
        public static final int idConstantLowerI7=2131886613;
        public static final int idConstantLowerI8=2131886538;
        public static final int idConstantLowerI9=2131886640;
        public static final int idConstantLowerIa=2131886694;
        public static int idConstantLowerIb;
        public static final int idConstantLowerIc=2131886798;
        public static final int idConstantI=2131886118;
        public static final int idConstantI0=2131886161;
        public static final int idConstantI1=2131886222;
        public static final int idConstantI2=2131886274;
        public static final int idConstantI3=2131886348;
        public static final int idConstantI4=2131886407;
        public static final int idConstantI5=2131886454;
        public static final int idConstantI6=2131886587;
        public static final int idConstantI7=2131886513;
        public static final int idConstantI8=2131886564;
        public static final int idConstantI9=2131886668;
        public static final int idConstantIa=2131886720;
        public static final int idConstantIb=2131886771;
        public static final int idConstantIc=2131886824;

        public static final int idConstantLowerJ=2131886093;
        public static final int idConstantLowerJ0=2131886145;
        public static final int idConstantLowerJ1=2131886184;
        public static final int idConstantLowerJ2=2131886249;
        public static final int idConstantLowerJ3=2131886301;
        public static final int idConstantLowerJ4=2131886375;
        public static final int idConstantLowerJ5=2131886429;
        public static final int idConstantLowerJ6=2131886486;
        public static final int idConstantLowerJ7=2131886614;
        public static final int idConstantLowerJ8=2131886539;
        public static final int idConstantLowerJ9=2131886641;
        public static final int idConstantLowerJa=2131886695;
        public static final int idConstantLowerJb=2131886747;
        public static final int idConstantLowerJc=2131886799;
        public static final int idConstantJ=2131886119;
        public static final int idConstantJ0=2131886158;
        public static final int idConstantJ1=2131886223;
        public static final int idConstantJ2=2131886275;
        public static final int idConstantJ3=2131886349;
        public static final int idConstantJ4=2131886408;
        public static final int idConstantJ5=2131886455;
        public static final int idConstantJ6=2131886588;
        public static final int idConstantJ7=2131886514;
        public static final int idConstantJ8=2131886565;
        public static final int idConstantJ9=2131886669;
        public static final int idConstantJa=2131886721;
        public static final int idConstantJb=2131886773;
        public static final int idConstantJc=2131886825;

        public static final int idConstantK=2131886120;
        public static final int idConstantK0=2131886159;
        public static final int idConstantK1=2131886224;
        public static final int idConstantK2=2131886276;
        public static final int idConstantK3=2131886350;
        public static final int idConstantK4=2131886409;
        public static final int idConstantK5=2131886456;
        public static final int idConstantK6=2131886589;
        public static final int idConstantK7=2131886515;
        public static final int idConstantK8=2131886566;
        public static final int idConstantK9=2131886670;
        public static final int idConstantKa=2131886722;
        public static final int idConstantKb=2131886774;
        public static final int idConstantKc=2131886826;

        public static final int idConstantL=2131886121;
        public static final int idConstantL0=2131886160;
        public static final int idConstantL1=2131886225;
        public static final int idConstantL2=2131886277;
        public static final int idConstantL3=2131886351;
        public static final int idConstantL4=2131886410;
        public static final int idConstantL5=2131886457;
        public static final int idConstantL6=2131886590;
        public static final int idConstantL7=2131886516;
        public static final int idConstantL8=2131886567;
        public static final int idConstantL9=2131886671;
        public static final int idConstantLa=2131886723;
        public static final int idConstantLb=2131886775;
        public static int idConstantLc;

        public static final int idConstantM=2131886122;
        public static final int idConstantM0=2131886162;
        public static final int idConstantM1=2131886226;
        public static final int idConstantM2=2131886278;
        public static final int idConstantM3=2131886352;
        public static final int idConstantM4=2131886400;
        public static final int idConstantM5=2131886458;
        public static final int idConstantM6=2131886591;
        public static final int idConstantM7=2131886519;
        public static final int idConstantM8=2131886568;
        public static final int idConstantM9=2131886672;
        public static final int idConstantMa=2131886724;
        public static final int idConstantMb=2131886776;
        public static final int idConstantMc=2131886828;

        public static final int idConstantN=2131886123;
        public static final int idConstantN0=2131886163;
        public static final int idConstantN1=2131886227;
        public static final int idConstantN2=2131886279;
        public static final int idConstantN3=2131886353;
        public static final int idConstantN4=2131886401;
        public static final int idConstantN5=2131886459;
        public static final int idConstantN6=2131886592;
        public static final int idConstantN7=2131886517;
        public static final int idConstantN8=2131886569;
        public static final int idConstantN9=2131886673;
        public static int idConstantNa;
        public static final int idConstantNb=2131886777;

        public static final int idConstantO=2131886124;
        public static final int idConstantO0=2131886164;
        public static final int idConstantO1=2131886228;
        public static final int idConstantO2=2131886280;
        public static final int idConstantO3=2131886354;
        public static final int idConstantO4=2131886402;
        public static final int idConstantO5=2131886460;
        public static final int idConstantO6=2131886593;
        public static final int idConstantO7=2131886518;
        public static final int idConstantO8=2131886570;
        public static final int idConstantO9=2131886674;
        public static int idConstantOa;
        public static final int idConstantOb=2131886778;

        public static final int idConstantP=2131886125;
        public static final int idConstantP0=2131886168;
        public static final int idConstantP1=2131886229;
        public static final int idConstantP2=2131886281;
        public static final int idConstantP3=2131886355;
        public static final int idConstantP4=2131886403;
        public static final int idConstantP5=2131886462;
        public static final int idConstantP6=2131886594;
        public static final int idConstantP7=2131886520;
        public static final int idConstantP8=2131886572;
        public static final int idConstantP9=2131886675;
        public static final int idConstantPa=2131886727;
        public static final int idConstantPb=2131886779;

        public static final int idConstantQ=2131886126;
        public static final int idConstantQ0=2131886165;
        public static final int idConstantQ1=2131886234;
        public static final int idConstantQ2=2131886282;
        public static final int idConstantQ3=2131886356;
        public static final int idConstantQ4=2131886404;
        public static final int idConstantQ5=2131886465;
        public static final int idConstantQ6=2131886595;
        public static final int idConstantQ7=2131886521;
        public static final int idConstantQ8=2131886573;
        public static final int idConstantQ9=2131886676;
        public static final int idConstantQa=2131886728;
        public static final int idConstantQb=2131886780;

        public static final int idConstantR=2131886127;
        public static final int idConstantR0=2131886166;
        public static final int idConstantR1=2131886230;
        public static final int idConstantR2=2131886283;
        public static final int idConstantR3=2131886357;
        public static final int idConstantR4=2131886411;
        public static final int idConstantR5=2131886467;
        public static final int idConstantR6=2131886596;
        public static final int idConstantR7=2131886522;
        public static final int idConstantR8=2131886574;
        public static final int idConstantR9=2131886677;
        public static final int idConstantRa=2131886729;
        public static final int idConstantRb=2131886781;

        public static final int idConstantS=2131886128;
        public static final int idConstantS0=2131886167;
        public static final int idConstantS1=2131886231;
        public static final int idConstantS2=2131886284;
        public static final int idConstantS3=2131886358;
        public static final int idConstantS4=2131886412;
        public static int idConstantS5;
        public static final int idConstantS6=2131886597;
        public static final int idConstantS7=2131886523;
        public static final int idConstantS8=2131886575;
        public static final int idConstantS9=2131886678;
        public static final int idConstantSa=2131886730;
        public static final int idConstantSb=2131886782;

        public static final int idConstantT=2131886129;
        public static final int idConstantT0=2131886169;
        public static final int idConstantT1=2131886232;
        public static final int idConstantT2=2131886285;
        public static final int idConstantT3=2131886359;
        public static final int idConstantT4=2131886413;
        public static final int idConstantT5=2131886470;
        public static final int idConstantT6=2131886598;
        public static final int idConstantT7=2131886524;
        public static final int idConstantT8=2131886576;
        public static final int idConstantT9=2131886679;
        public static final int idConstantTa=2131886731;
        public static final int idConstantTb=2131886783;

        public static final int idConstantU=2131886130;
        public static final int idConstantU0=2131886170;
        public static final int idConstantU1=2131886233;
        public static final int idConstantU2=2131886286;
        public static final int idConstantU3=2131886360;
        public static final int idConstantU4=2131886414;
        public static final int idConstantU5=2131886471;
        public static final int idConstantU6=2131886599;
        public static int idConstantU7;
        public static final int idConstantU8=2131886628;
        public static final int idConstantU9=2131886680;
        public static final int idConstantUa=2131886732;
        public static final int idConstantUb=2131886784;

        public static final int idConstantV=2131886131;
        public static final int idConstantV0=2131886171;
        public static final int idConstantV1=2131886235;
        public static final int idConstantV2=2131886287;
        public static final int idConstantV3=2131886361;
        public static int idConstantV4;
        public static final int idConstantV5=2131886472;
        public static final int idConstantV6=2131886600;
        public static final int idConstantV7=2131886526;
        public static final int idConstantV8=2131886629;
        public static final int idConstantV9=2131886681;
        public static final int idConstantVa=2131886733;
        public static final int idConstantVb=2131886785;

        public static final int idConstantW=2131886132;
        public static final int idConstantW0=2131886172;
        public static final int idConstantW1=2131886236;
        public static final int idConstantW2=2131886288;
        public static final int idConstantW3=2131886362;
        public static final int idConstantW4=2131886416;
        public static final int idConstantW5=2131886473;
        public static final int idConstantW6=2131886601;
        public static final int idConstantW7=2131886527;
        public static final int idConstantW8=2131886630;
        public static final int idConstantW9=2131886682;
        public static int idConstantWa;
        public static final int idConstantWb=2131886788;

        public static final int idConstantX=2131886133;
        public static final int idConstantX0=2131886177;
        public static final int idConstantX1=2131886237;
        public static final int idConstantX2=2131886289;
        public static final int idConstantX3=2131886363;
        public static final int idConstantX4=2131886417;
        public static final int idConstantX5=2131886474;
        public static final int idConstantX6=2131886602;
        public static final int idConstantX7=2131886528;
        public static final int idConstantX8=2131886631;
        public static final int idConstantX9=2131886683;
        public static final int idConstantXa=2131886735;
        public static final int idConstantXb=2131886786;

        public static final int idConstantY=2131886134;
        public static final int idConstantY0=2131886173;
        public static final int idConstantY1=2131886238;
        public static final int idConstantY2=2131886290;
        public static final int idConstantY3=2131886364;
        public static final int idConstantY4=2131886418;
        public static final int idConstantY5=2131886475;
        public static final int idConstantY6=2131886603;
        public static final int idConstantY7=2131886529;
        public static final int idConstantY8=2131886632;
        public static final int idConstantY9=2131886684;
        public static final int idConstantYa=2131886736;
        public static final int idConstantYb=2131886787;


        public static final int idConstantZ=2131886135;
        public static final int idConstantZ0=2131886174;
        public static final int idConstantZ1=2131886239;
        public static final int idConstantZ2=2131886291;
        public static final int idConstantZ3=2131886365;
        public static final int idConstantZ4=2131886419;
        public static final int idConstantZ5=2131886476;
        public static final int idConstantZ6=2131886604;
        public static final int idConstantZ7=2131886530;
        public static final int idConstantZ8=2131886633;
        public static final int idConstantZ9=2131886685;
        public static final int idConstantZa=2131886737;
        public static final int idConstantZb=2131886789;

        public static final int resAa;
        public static final int resAc;
        public static final int resBa;
        public static final int resBb;
        public static final int resCb;
        public static final int resCc;
        public static final int resDb;
        public static final int resHc;
        public static final int resLc;
        public static final int resNa;
        public static final int resOa;
        public static final int resS5;
        public static final int resU7;
        public static final int resV4;
        public static final int resWa;
        public static final int resC6;
        public static final int resD6;
        public static final int resE9;
        public static final int resEc;
        public static final int resFc;
        public static final int resGc;
        public static final int resIb;
        public static final int resK = 2131886094;
        public static final int resK0 = 2131886146;
        public static final int resK1 = 2131886185;
        public static final int resK2 = 2131886255;
        public static final int resK3 = 2131886302;
        public static final int resK4 = 2131886376;
        public static final int resK5 = 2131886430;
        public static final int resK6 = 2131886487;
        public static final int resK7 = 2131886615;
        public static final int resK8 = 2131886540;
        public static final int resK9 = 2131886642;
        public static final int resKa = 2131886696;
        public static final int resKb;
        public static final int resKc = 2131886800;
        public static final int resL = 2131886095;
        public static final int resL0 = 2131886147;
        public static final int resL1 = 2131886186;
        public static final int resL2 = 2131886256;
        public static final int resL3 = 2131886303;
        public static final int resL4 = 2131886383;
        public static final int resL5 = 2131886431;
        public static final int resL6 = 2131886488;
        public static final int resL7 = 2131886616;
        public static final int resL8 = 2131886541;
        public static final int resL9 = 2131886643;
        public static final int resLa = 2131886697;
        public static final int resLb;
        public static final int resLc2 = 2131886801;
        public static final int resM = 2131886096;
        public static final int resM0 = 2131886148;
        public static final int resM1 = 2131886209;
        public static final int resM2 = 2131886250;
        public static final int resM3 = 2131886304;
        public static final int resM4 = 2131886384;
        public static final int resM5 = 2131886432;
        public static final int resM6 = 2131886489;
        public static final int resM7 = 2131886617;
        public static final int resM8 = 2131886542;
        public static final int resM9 = 2131886644;
        public static final int resMa = 2131886698;
        public static final int resMb = 2131886749;
        public static final int resMc = 2131886802;
        public static final int resN = 2131886097;
        public static final int resN0 = 2131886149;
        public static final int resN1 = 2131886210;
        public static final int resN2 = 2131886251;
        public static final int resN3 = 2131886305;
        public static final int resN4 = 2131886385;
        public static final int resN5 = 2131886433;
        public static final int resN6 = 2131886490;
        public static final int resN7 = 2131886618;
        public static final int resN8 = 2131886543;
        public static final int resN9 = 2131886647;
        public static final int resNa2 = 2131886699;
        public static final int resNb;
        public static final int resNc = 2131886803;
        public static final int resO = 2131886099;
        public static final int resO0 = 2131886150;
        public static final int resO1 = 2131886211;
        public static final int resO2 = 2131886252;
        public static final int resO3 = 2131886306;
        public static final int resO4 = 2131886386;
        public static final int resO5 = 2131886434;
        public static final int resO6 = 2131886491;
        public static final int resO7 = 2131886619;
        public static final int resO8 = 2131886544;
        public static final int resO9 = 2131886648;
        public static final int resOa2 = 2131886700;
        public static final int resOb = 2131886751;
        public static final int resOc = 2131886804;
        public static final int resP = 2131886098;
        public static final int resP0 = 2131886151;
        public static final int resP1 = 2131886200;
        public static final int resP2 = 2131886253;
        public static final int resP3 = 2131886307;
        public static final int resP4 = 2131886387;
        public static final int resP5 = 2131886435;
        public static final int resP6 = 2131886492;
        public static final int resP7 = 2131886620;
        public static final int resP8 = 2131886546;
        public static final int resP9 = 2131886649;
        public static final int resPa = 2131886701;
        public static final int resPb;
        public static final int resPc = 2131886805;
        public static final int resQ = 2131886100;
        public static final int resQ0 = 2131886152;
        public static final int resQ1 = 2131886201;
        public static final int resQ2 = 2131886254;
        public static final int resQ3 = 2131886308;
        public static final int resQ4 = 2131886388;
        public static final int resQ5 = 2131886436;
        public static final int resQ6 = 2131886493;
        public static final int resQ7 = 2131886621;
        public static final int resQ8 = 2131886547;
        public static final int resQ9 = 2131886650;
        public static final int resQa = 2131886702;
        public static final int resQb = 2131886754;
        public static final int resQc = 2131886806;
        public static final int resR = 2131886101;
        public static final int resR0 = 2131886153;
        public static final int resR1 = 2131886202;
        public static final int resR2 = 2131886257;
        public static final int resR3 = 2131886309;
        public static final int resR4 = 2131886389;
        public static final int resR5 = 2131886437;
        public static final int resR6 = 2131886494;
        public static final int resR7 = 2131886622;
        public static final int resR8 = 2131886548;
        public static final int resR9 = 2131886651;
        public static final int resRa;
        public static final int resRb = 2131886755;
        public static final int resRc = 2131886807;
        public static final int resS = 2131886102;
        public static final int resS0 = 2131886154;
        public static final int resS1 = 2131886203;
        public static final int resS2 = 2131886258;
        public static final int resS3;
        public static final int resS4 = 2131886390;
        public static final int resS5_2 = 2131886438;
        public static final int resS6 = 2131886495;
        public static final int resS7 = 2131886623;
        public static final int resS8 = 2131886556;
        public static final int resS9 = 2131886652;
        public static final int resSa;
        public static final int resSb = 2131886756;
        public static final int resSc = 2131886808;
        public static final int resT = 2131886103;
        public static final int resT0 = 2131886188;
        public static final int resT1 = 2131886204;
        public static final int resT2 = 2131886259;
        public static final int resT3 = 2131886313;
        public static final int resT4 = 2131886391;
        public static final int resT5 = 2131886439;
        public static final int resT6 = 2131886496;
        public static final int resT7 = 2131886624;
        public static final int resT8 = 2131886549;
        public static final int resT9 = 2131886653;
        public static final int resTa;
        public static final int resTb = 2131886757;
        public static final int resTc = 2131886809;
        public static final int resU = 2131886104;
        public static final int resU0 = 2131886189;
        public static final int resU1 = 2131886205;
        public static final int resU2 = 2131886260;
        public static final int resU3 = 2131886314;
        public static final int resU4 = 2131886392;
        public static final int resU5 = 2131886440;
        public static final int resU6 = 2131886497;
        public static final int resU7_2 = 2131886625;
        public static final int resU8 = 2131886550;
        public static final int resU9 = 2131886654;
        public static final int resUa;
        public static final int resUb;
        public static final int resUc = 2131886810;
        public static final int resV = 2131886105;
        public static final int resV0 = 2131886190;
        public static final int resV1 = 2131886206;
        public static final int resV2 = 2131886261;
        public static final int resV3 = 2131886330;
        public static final int resV4_2 = 2131886393;
        public static final int resV5 = 2131886441;
        public static final int resV6 = 2131886498;
        public static final int resV7 = 2131886500;
        public static final int resV8 = 2131886551;
        public static final int resV9 = 2131886655;
        public static final int resVa;
        public static final int resVb;
        public static final int resVc = 2131886811;
        public static final int resW = 2131886106;
        public static final int resW0 = 2131886191;
        public static final int resW1 = 2131886207;
        public static final int resW2 = 2131886262;
        public static final int resW3;
        public static final int resW4 = 2131886394;
        public static final int resW5 = 2131886442;
        public static final int resW6 = 2131886499;
        public static final int resW7 = 2131886501;
        public static final int resW8 = 2131886552;
        public static final int resW9 = 2131886656;
        public static final int resWa2;
        public static final int resWb;
        public static final int resWc = 2131886812;
        public static final int resX = 2131886107;
        public static final int resX0 = 2131886192;
        public static final int resX1 = 2131886208;
        public static final int resX2 = 2131886263;
        public static final int resX3 = 2131886335;
        public static final int resX4 = 2131886395;
        public static final int resX5 = 2131886443;
        public static final int resX6 = 2131886626;
        public static final int resX7 = 2131886502;
        public static final int resX8 = 2131886553;
        public static final int resX9 = 2131886657;
        public static final int resXa;
        public static final int resXb = 2131886761;
        public static final int resXc = 2131886813;
        public static final int resY = 2131886108;
        public static final int resY0 = 2131886193;
        public static final int resY1 = 2131886220;
        public static final int resY2 = 2131886264;
        public static final int resY3 = 2131886336;
        public static final int resY4 = 2131886396;
        public static final int resY5 = 2131886444;
        public static final int resY6 = 2131886577;
        public static final int resY7 = 2131886503;
        public static final int resY8 = 2131886554;
        public static final int resY9 = 2131886658;
        public static final int resYa = 2131886710;
        public static final int resYb;
        public static final int resYc = 2131886814;
        public static final int resZ = 2131886109;
        public static final int resZ0 = 2131886194;
        public static final int resZ1 = 2131886212;
        public static final int resZ2 = 2131886265;
        public static final int resZ3;
        public static final int resZ4 = 2131886397;
        public static final int resZ5 = 2131886445;
        public static final int resZ6 = 2131886578;
        public static final int resZ7 = 2131886504;
        public static final int resZ8 = 2131886555;
        public static final int resZ9 = 2131886659;
        public static final int resZa;
        public static final int resZb = 2131886763;
        public static final int resZc = 2131886815;

        static {
            resAa = 2131886712;
            resAc = 2131886816;
            resBa = 2131886713;
            resBb = 2131886765;
            resCb = 2131886766;
            resCc = 2131886818;
            resDb = 2131886767;
            resHc = 2131886823;
            resLc = 2131886827;
            resNa = 2131886725;
            resOa = 2131886726;
            resS5 = 2131886469;
            resU7 = 2131886525;
            resV4 = 2131886415;
            resWa = 2131886734;
            resC6 = 2131886479;
            resD6 = 2131886480;
            resE9 = 2131886638;
            resEc = 2131886794;
            resFc = 2131886795;
            resGc = 2131886796;
            resIb = 2131886746;
            resKb = 2131886752;
            resLb = 2131886748;
            resNb = 2131886750;
            resPb = 2131886753;
            resRa = 2131886703;
            resS3 = 2131886312;
            resSa = 2131886704;
            resTa = 2131886705;
            resUa = 2131886706;
            resUb = 2131886758;
            resVa = 2131886707;
            resVb = 2131886759;
            resW3 = 2131886334;
            resWa2 = 2131886708;
            resWb = 2131886760;
            resXa = 2131886709;
            resYb = 2131886762;
            resZ3 = 2131886337;
            resZa = 2131886711;
        }

        private IdConstants() {}
    }

    public static final class ResourceIdsStyles{
        public static final int styleA=2131820631;
        public static final int styleA0;
        public static final int styleB=2131820654;
        public static final int styleB0;
        public static final int styleC=2131820661;
        public static final int styleC0;
        public static final int styleD;
        public static final int styleD0=2131820980;
        public static final int styleE;
        public static final int styleE0=2131820981;
        public static final int styleF;
        public static final int styleF0=2131820982;
        public static final int styleG;
        public static final int styleG0=2131820983;
        public static final int styleH=2131820694;
        public static final int styleH0;
        public static final int styleI;
        public static final int styleI0;
        public static final int styleJ;
        public static final int styleJ0;
        public static final int styleK;
        public static final int styleK0;
        public static final int styleL=2131820824;
        public static final int styleL0;
        public static final int styleM=2131820825;
        public static final int styleM0;
        public static final int styleN=2131820857;
        public static final int styleN0;
        public static final int styleO=2131820866;
        public static final int styleO0;
        public static final int styleP;
        public static final int styleP0=2131821041;
        public static final int styleQ=2131820907;
        public static final int styleQ0=2131821042;
        public static final int styleR=2131820908;
        public static final int styleR0=2131821043;
        public static final int styleS;
        public static final int styleS0=2131821044;
        public static final int styleT;
        public static final int styleT0=2131821145;
        public static final int styleU;
        public static final int styleU0=2131821196;
        public static final int styleV;
        public static final int styleW;
        public static final int styleX;
        public static final int styleY=2131820915;
        public static final int styleZ;
        public static final int styleLowerA=2131820605;
        public static final int styleLowerA0;
        public static final int styleLowerB=2131820606;
        public static final int styleLowerB0;
        public static final int styleLowerC=2131820607;
        public static final int styleLowerC0=2131820919;
        public static final int styleLowerD=2131820608;
        public static final int styleLowerD0=2131820920;
        public static final int styleLowerE=2131820609;
        public static final int styleLowerE0;
        public static final int styleLowerF=2131820610;
        public static final int styleLowerF0;
        public static final int styleLowerG=2131820611;
        public static final int styleLowerG0;
        public static final int styleLowerH=2131820612;
        public static final int styleLowerH0;
        public static final int styleLowerI=2131820613;
        public static final int styleLowerI0;
        public static final int styleLowerJ=2131820614;
        public static final int styleLowerJ0=2131820960;
        public static final int styleLowerK=2131820615;
        public static final int styleLowerK0=2131820961;
        public static final int styleLowerL=2131820616;
        public static final int styleLowerL0;
        public static final int styleLowerM=2131820617;
        public static final int styleLowerM0=2131820963;
        public static final int styleLowerN=2131820618;
        public static final int styleLowerN0=2131820964;
        public static final int styleLowerO=2131820619;
        public static final int styleLowerO0;
        public static final int styleLowerP=2131820620;
        public static final int styleLowerP0;
        public static final int styleLowerQ=2131820621;
        public static final int styleLowerQ0;
        public static final int styleLowerR=2131820622;
        public static final int styleLowerR0;
        public static final int styleLowerS=2131820623;
        public static final int styleLowerS0;
        public static final int styleLowerT=2131820624;
        public static final int styleLowerT0;
        public static final int styleLowerU=2131820625;
        public static final int styleLowerU0;
        public static final int styleLowerV=2131820626;
        public static final int styleLowerV0;
        public static final int styleLowerW=2131820627;
        public static final int styleLowerW0;
        public static final int styleLowerX=2131820628;
        public static final int styleLowerX0;
        public static final int styleLowerY=2131820629;
        public static final int styleLowerY0;
        public static final int styleLowerZ=2131820630;
        public static final int styleLowerZ0;

        // Assigned here rather than inline, so these are not compile-time constants.
        static{
            styleA0=2131820977;
            styleB0=2131820978;
            styleC0=2131820979;
            styleD=2131820662;
            styleE=2131820690;
            styleF=2131820691;
            styleG=2131820692;
            styleH0=2131820984;
            styleI=2131820696;
            styleI0=2131820985;
            styleJ=2131820795;
            styleJ0=2131820986;
            styleK=2131820822;
            styleK0=2131820987;
            styleL0=2131820988;
            styleM0=2131820989;
            styleN0=2131820990;
            styleO0=2131821039;
            styleP=2131820882;
            styleS=2131820909;
            styleT=2131820910;
            styleU=2131820911;
            styleV=2131820912;
            styleW=2131820913;
            styleX=2131820914;
            styleZ=2131820916;
            styleLowerA0=2131820917;
            styleLowerB0=2131820918;
            styleLowerE0=2131820921;
            styleLowerF0=2131820956;
            styleLowerG0=2131820957;
            styleLowerH0=2131820958;
            styleLowerI0=2131820959;
            styleLowerL0=2131820962;
            styleLowerO0=2131820965;
            styleLowerP0=2131820966;
            styleLowerQ0=2131820967;
            styleLowerR0=2131820968;
            styleLowerS0=2131820969;
            styleLowerT0=2131820970;
            styleLowerU0=2131820971;
            styleLowerV0=2131820972;
            styleLowerW0=2131820973;
            styleLowerX0=2131820974;
            styleLowerY0=2131820975;
            styleLowerZ0=2131820976;
        }

        private ResourceIdsStyles(){

        }
    }

    /**
     * 整形常量
     */
    public static final class Codes {

        public static final int codeA = 25;

        public static final int codeA1 = 2;

        public static final int codeA2 = 54;

        public static final int codeA3 = 106;

        public static final int codeA7 = 19;

        public static final int codeA8 = 71;

        public static final int codeA9 = 12;

        public static final int codeAa = 64;

        public static final int codeAb = 21;

        public static final int codeAc = 73;

        public static final int codeAd = 1;

        public static final int codeAe = 1;

        public static final int codeAf = 0;

        public static final int codeAh = 19;

        public static final int codeAi = 2;

        public static final int codeAl = 0;

        public static final int codeAm = 21;

        public static final int codeAp = 3;

        public static final int codeAs = 24;

        public static final int codeAt = 0;

        public static final int codeB = 26;

        public static final int codeB0 = 0;

        public static final int codeB1 = 3;

        public static final int codeB2 = 55;

        public static final int codeB3 = 107;

        public static final int codeB7 = 20;

        public static final int codeB8 = 72;

        public static final int codeB9 = 13;

        public static final int codeBa = 65;

        public static final int codeBb = 22;

        public static final int codeBc = 74;

        public static final int codeBd = 2;

        public static final int codeBe = 2;

        public static final int codeBf = 1;

        public static final int codeBg = 0;

        public static final int codeBh = 20;

        public static final int codeBi = 3;

        public static final int codeBl = 1;

        public static final int codeBm = 22;

        public static final int codeBp = 4;

        public static final int codeBs = 25;

        public static final int codeBt = 1;

        public static final int codeC = 27;

        public static final int codeC0 = 1;

        public static final int codeC1 = 4;

        public static final int codeC2 = 56;

        public static final int codeC3 = 108;

        public static final int codeC7 = 21;

        public static final int codeC8 = 73;

        public static final int codeC9 = 14;

        public static final int codeCa = 66;

        public static final int codeCb = 23;

        public static final int codeCc = 75;

        public static final int codeCd = 3;

        public static final int codeCe = 3;

        public static final int codeCf = 2;

        public static final int codeCg = 1;

        public static final int codeCh = 21;

        public static final int codeCi = 4;

        public static final int codeCl = 2;

        public static final int codeCp = 5;

        public static final int codeCs = 26;

        public static final int codeCt = 2;

        public static final int codeD = 28;

        public static final int codeD0 = 2;

        public static final int codeD1 = 5;

        public static final int codeD2 = 57;

        public static final int codeD3 = 109;

        public static final int codeD7 = 22;

        public static final int codeD8 = 74;

        public static final int codeD9 = 15;

        public static final int codeDa = 67;

        public static final int codeDb = 24;

        public static final int codeDc = 76;

        public static final int codeDd = 4;

        public static final int codeDe = 4;

        public static final int codeDf = 3;

        public static final int codeDg = 2;

        public static final int codeDh = 22;

        public static final int codeDi = 5;

        public static final int codeDl = 3;

        public static final int codeDm = 0;

        public static final int codeDp = 6;

        public static final int codeDs = 27;

        public static final int codeE0 = 3;

        public static final int codeE1 = 6;

        public static final int codeE2 = 58;

        public static final int codeE3 = 110;

        public static final int codeE7 = 23;

        public static final int codeE8 = 75;

        public static final int codeE9 = 16;

        public static final int codeEa = 68;

        public static final int codeEb = 25;

        public static final int codeEc = 77;

        public static final int codeEd = 5;

        public static final int codeEe = 5;

        public static final int codeEf = 4;

        public static final int codeEg = 3;

        public static final int codeEh = 23;

        public static final int codeEi = 6;

        public static final int codeEl = 4;

        public static final int codeEm = 1;

        public static final int codeEn = 0;

        public static final int codeEp = 7;

        public static final int codeEq = 11;

        public static final int codeEs = 28;

        public static final int codeEt = 0;

        public static final int codeF = 0;

        public static final int codeF1 = 7;

        public static final int codeF2 = 59;

        public static final int codeF3 = 111;

        public static final int codeF7 = 24;

        public static final int codeF8 = 76;

        public static final int codeF9 = 17;

        public static final int codeFa = 69;

        public static final int codeFb = 26;

        public static final int codeFc = 78;

        public static final int codeFd = 6;

        public static final int codeFe = 6;

        public static final int codeFf = 5;

        public static final int codeFg = 4;

        public static final int codeFh = 24;

        public static final int codeFi = 7;

        public static final int codeFl = 5;

        public static final int codeFn = 1;

        public static final int codeFp = 8;

        public static final int codeFs = 29;

        public static final int codeG1 = 8;

        public static final int codeG2 = 60;

        public static final int codeG3 = 112;

        public static final int codeG7 = 25;

        public static final int codeG8 = 77;

        public static final int codeG9 = 18;

        public static final int codeGa = 70;

        public static final int codeGb = 27;

        public static final int codeGc = 79;

        public static final int codeGd = 7;

        public static final int codeGf = 6;

        public static final int codeGg = 5;

        public static final int codeGh = 25;

        public static final int codeGi = 8;

        public static final int codeGj = 0;

        public static final int codeGm = 0;

        public static final int codeGn = 2;

        public static final int codeGp = 9;

        public static final int codeGq = 13;

        public static final int codeGt = 0;

        public static final int codeH = 0;

        public static final int codeH1 = 9;

        public static final int codeH2 = 61;

        public static final int codeH3 = 113;

        public static final int codeH7 = 26;

        public static final int codeH8 = 78;

        public static final int codeH9 = 19;

        public static final int codeHa = 71;

        public static final int codeHb = 28;

        public static final int codeHc = 80;

        public static final int codeHd = 8;

        public static final int codeHe = 0;

        public static final int codeHf = 7;

        public static final int codeHg = 6;

        public static final int codeHh = 26;

        public static final int codeHl = 0;

        public static final int codeHm = 1;

        public static final int codeHn = 3;

        public static final int codeHp = 10;

        public static final int codeHt = 1;

        public static final int codeI1 = 10;

        public static final int codeI2 = 62;

        public static final int codeI3 = 114;

        public static final int codeI7 = 27;

        public static final int codeI8 = 79;

        public static final int codeI9 = 20;

        public static final int codeIa = 72;

        public static final int codeIb = 29;

        public static final int codeIc = 81;

        public static final int codeIe = 1;

        public static final int codeIf = 8;

        public static final int codeIg = 7;

        public static final int codeIh = 27;

        public static final int codeIi = 0;

        public static final int codeIl = 1;

        public static final int codeIm = 2;

        public static final int codeIn = 4;

        public static final int codeIp = 11;

        public static final int codeIq = 15;

        public static final int codeIt = 2;

        public static final int codeJ0 = 0;

        public static final int codeJ1 = 11;

        public static final int codeJ2 = 63;

        public static final int codeJ3 = 115;

        public static final int codeJ7 = 28;

        public static final int codeJ8 = 80;

        public static final int codeJ9 = 21;

        public static final int codeJa = 73;

        public static final int codeJb = 30;

        public static final int codeJc = 82;

        public static final int codeJd = 0;

        public static final int codeJe = 2;

        public static final int codeJf = 9;

        public static final int codeJg = 8;

        public static final int codeJh = 28;

        public static final int codeJi = 1;

        public static final int codeJl = 2;

        public static final int codeJm = 3;

        public static final int codeJn = 5;

        public static final int codeJp = 12;

        public static final int codeK = 0;

        public static final int codeK0 = 1;

        public static final int codeK1 = 12;

        public static final int codeK2 = 64;

        public static final int codeK3 = 116;

        public static final int codeK7 = 29;

        public static final int codeK8 = 81;

        public static final int codeK9 = 22;

        public static final int codeKa = 74;

        public static final int codeKb = 31;

        public static final int codeKc = 83;

        public static final int codeKd = 1;

        public static final int codeKe = 3;

        public static final int codeKf = 10;

        public static final int codeKg = 9;

        public static final int codeKh = 29;

        public static final int codeKi = 2;

        public static final int codeKl = 3;

        public static final int codeKm = 4;

        public static final int codeKn = 6;

        public static final int codeKp = 13;

        public static final int codeL = 1;

        public static final int codeL0 = 2;

        public static final int codeL1 = 13;

        public static final int codeL2 = 65;

        public static final int codeL3 = 117;

        public static final int codeL7 = 30;

        public static final int codeL8 = 82;

        public static final int codeL9 = 23;

        public static final int codeLa = 75;

        public static final int codeLb = 32;

        public static final int codeLc = 84;

        public static final int codeLd = 2;

        public static final int codeLe = 4;

        public static final int codeLf = 11;

        public static final int codeLg = 10;

        public static final int codeLh = 30;

        public static final int codeLi = 3;

        public static final int codeLj = 5;

        public static final int codeLk = 0;

        public static final int codeLl = 4;

        public static final int codeLm = 5;

        public static final int codeLn = 7;

        public static final int codeM = 2;

        public static final int codeM0 = 3;

        public static final int codeM1 = 14;

        public static final int codeM2 = 66;

        public static final int codeM3 = 118;

        public static final int codeM7 = 31;

        public static final int codeM8 = 83;

        public static final int codeM9 = 24;

        public static final int codeMa = 76;

        public static final int codeMb = 33;

        public static final int codeMc = 85;

        public static final int codeMd = 3;

        public static final int codeMe = 5;

        public static final int codeMf = 12;

        public static final int codeMg = 11;

        public static final int codeMh = 31;

        public static final int codeMk = 1;

        public static final int codeMl = 5;

        public static final int codeMm = 6;

        public static final int codeMn = 8;

        public static final int codeN = 3;

        public static final int codeN1 = 15;

        public static final int codeN2 = 67;

        public static final int codeN3 = 119;

        public static final int codeN7 = 32;

        public static final int codeN8 = 84;

        public static final int codeN9 = 25;

        public static final int codeNa = 77;

        public static final int codeNb = 34;

        public static final int codeNc = 86;

        public static final int codeNd = 4;

        public static final int codeNe = 6;

        public static final int codeNf = 13;

        public static final int codeNg = 12;

        public static final int codeNh = 32;

        public static final int codeNk = 2;

        public static final int codeNm = 7;

        public static final int codeNn = 9;

        public static final int codeNr = 53;

        public static final int codeO = 4;

        public static final int codeO0 = 0;

        public static final int codeO1 = 16;

        public static final int codeO2 = 68;

        public static final int codeO3 = 120;

        public static final int codeO7 = 33;

        public static final int codeO8 = 85;

        public static final int codeO9 = 26;

        public static final int codeOa = 78;

        public static final int codeOb = 35;

        public static final int codeOc = 87;

        public static final int codeOd = 5;

        public static final int codeOe = 7;

        public static final int codeOf = 14;

        public static final int codeOg = 13;

        public static final int codeOh = 33;

        public static final int codeOk = 3;

        public static final int codeOl = 0;

        public static final int codeOm = 8;

        public static final int codeOn = 10;

        public static final int codeOr = 54;

        public static final int codeP = 5;

        public static final int codeP0 = 1;

        public static final int codeP1 = 17;

        public static final int codeP2 = 69;

        public static final int codeP3 = 121;

        public static final int codeP7 = 34;

        public static final int codeP8 = 86;

        public static final int codeP9 = 27;

        public static final int codePa = 79;

        public static final int codePb = 36;

        public static final int codePc = 88;

        public static final int codePd = 6;

        public static final int codePe = 8;

        public static final int codePf = 15;

        public static final int codePg = 14;

        public static final int codePh = 34;


        public static final int code1 = 4;
        public static final int code2 = 1;
        public static final int code3 = 9;
        public static final int code4 = 11;
        public static int code5;
        public static int code6;
        public static int code7;
        public static final int code8 = 0;
        public static final int code9 = 2;
        public static final int code10 = 18;
        public static final int code11 = 70;
        public static final int code12 = 122;
        public static int code13;
        public static int code14;
        public static int code15;
        public static final int code16 = 35;
        public static final int code17 = 87;
        public static final int code18 = 28;
        public static final int code19 = 80;
        public static final int code20 = 37;
        public static final int code21 = 89;
        public static final int code22 = 7;
        public static final int code23 = 9;
        public static final int code24 = 16;
        public static final int code25 = 15;
        public static final int code26 = 35;
        public static final int code27 = 0;
        public static final int code28 = 5;
        public static final int code29 = 10;
        public static final int code30 = 12;
        public static final int code31 = 0;
        public static int code32;
        public static int code33;
        public static int code34;
        public static final int code35 = 1;
        public static final int code36 = 0;
        public static final int code37 = 3;
        public static final int code38 = 19;
        public static final int code39 = 71;
        public static final int code40 = 123;
        public static int code41;
        public static int code42;
        public static int code43;
        public static final int code44 = 36;
        public static final int code45 = 88;
        public static final int code46 = 29;
        public static final int code47 = 81;
        public static final int code48 = 38;
        public static final int code49 = 90;
        public static final int code50 = 17;
        public static final int code51 = 16;
        public static final int code52 = 36;
        public static final int code53 = 1;
        public static int code54;
        public static final int code55 = 0;
        public static final int code56 = 11;
        public static final int code57 = 13;
        public static final int code58 = 1;
        public static int code59;
        public static int code60;
        public static final int code61 = 2;
        public static final int code62 = 1;
        public static final int code63 = 20;
        public static final int code64 = 72;
        public static final int code65 = 124;
        public static int code66;
        public static int code67;
        public static final int code68 = 37;
        public static final int code69 = 89;
        public static final int code70 = 30;
        public static final int code71 = 82;
        public static final int code72 = 39;
        public static final int code73 = 91;
        public static int code74;
        public static int code75;
        public static final int code76 = 17;
        public static final int code77 = 37;
        public static int code78;
        public static final int code79 = 0;
        public static final int code80 = 1;
        public static final int code81 = 14;
        public static final int code82 = 2;
        public static int code83;
        public static int code84;
        public static int code85;
        public static final int code86 = 3;
        public static final int code87 = 0;
        public static final int code88 = 21;
        public static final int code89 = 73;
        public static final int code90 = 125;
        public static int code91;
        public static int code92;
        public static int code93;
        public static final int code94 = 38;
        public static final int code95 = 90;
        public static final int code96 = 31;
        public static final int code97 = 83;
        public static final int code98 = 40;
        public static final int code99 = 92;
        public static final int code100 = 1;
        public static int code101;
        public static final int code102 = 0;
        public static final int code103 = 18;
        public static final int code104 = 38;
        public static int code105;
        public static int code106;
        public static final int code107 = 1;
        public static final int code108 = 2;
        public static final int code109 = 0;
        public static final int code110 = 15;
        public static int code111;
        public static int code112;
        public static int code113;
        public static final int code114 = 4;
        public static final int code115 = 0;
        public static final int code116 = 1;
        public static final int code117 = 22;
        public static final int code118 = 74;
        public static final int code119 = 126;
        public static int code120;
        public static int code121;
        public static int code122;
        public static final int code123 = 39;
        public static final int code124 = 91;
        public static final int code125 = 32;
        public static final int code126 = 84;
        public static final int code127 = 41;
        public static final int code128 = 93;
        public static int code129;
        public static int code130;
        public static final int code131 = 1;
        public static final int code132 = 19;
        public static final int code133 = 39;
        public static int code134;
        public static int code135;
        public static final int code136 = 2;
        public static final int code137 = 3;
        public static final int code138 = 1;
        public static final int code139 = 16;
        public static int code140;
        public static int code141;
        public static int code142;
        public static int code143;
        public static final int code144 = 5;
        public static final int code145 = 1;
        public static final int code146 = 2;
        public static final int code147 = 23;
        public static final int code148 = 75;
        public static int code149;
        public static int code150;
        public static final int code151 = 40;
        public static final int code152 = 92;
        public static final int code153 = 33;
        public static final int code154 = 85;
        public static final int code155 = 42;
        public static final int code156 = 94;
        public static int code157;
        public static final int code158 = 2;
        public static final int code159 = 40;
        public static int code160;
        public static int code161;
        public static final int code162 = 3;
        public static final int code163 = 4;
        public static final int code164 = 2;
        public static int code165;
        public static int code166;
        public static int code167;
        public static int code168;
        public static final int code169 = 6;
        public static final int code170 = 2;
        public static final int code171 = 3;
        public static final int code172 = 24;
        public static final int code173 = 76;
        public static int code174;
        public static int code175;
        public static int code176;
        public static final int code177 = 0;
        public static final int code178 = 41;
        public static final int code179 = 93;
        public static final int code180 = 34;
        public static final int code181 = 86;
        public static final int code182 = 43;
        public static final int code183 = 95;
        public static int code184;
        public static final int code185 = 0;
        public static final int code186 = 3;
        public static final int code187 = 0;
        public static final int code188 = 41;
        public static int code189;
        public static int code190;
        public static final int code191 = 4;
        public static final int code192 = 5;
        public static int code193;
        public static int code194;
        public static int code195;
        public static int code196;
        public static int code197;
        public static final int code198 = 7;
        public static final int code199 = 3;
        public static final int code200 = 4;
        public static final int code201 = 25;
        public static final int code202 = 77;
        public static int code203;
        public static int code204;
        public static int code205;
        public static final int code206 = 1;
        public static final int code207 = 42;
        public static final int code208 = 94;
        public static final int code209 = 35;
        public static final int code210 = 87;
        public static final int code211 = 44;
        public static final int code212 = 96;
        public static int code213;
        public static final int code214 = 1;
        public static final int code215 = 4;
        public static final int code216 = 1;
        public static final int code217 = 42;
        public static int code218;
        public static final int code219 = 5;
        public static final int code220 = 0;
        public static int code221;
        public static int code222;
        public static int code223;
        public static int code224;
        public static final int code225 = 8;
        public static final int code226 = 4;
        public static final int code227 = 5;
        public static final int code228 = 26;
        public static final int code229 = 78;
        public static int code230;
        public static int code231;
        public static int code232;
        public static final int code233 = 2;
        public static final int code234 = 43;
        public static final int code235 = 95;
        public static final int code236 = 36;
        public static final int code237 = 88;
        public static final int code238 = 45;
        public static final int code239 = 97;
        public static final int code240 = 2;
        public static final int code241 = 5;
        public static final int code242 = 2;
        public static final int code243 = 43;
        public static final int code244 = 0;
        public static int code245;
        public static final int code246 = 6;
        public static final int code247 = 0;
        public static int code248;
        public static int code249;
        public static int code250;
        public static int code251;
        public static int code252;
        public static final int code253 = 9;
        public static final int code254 = 5;
        public static final int code255 = 6;
        public static final int code256 = 27;
        public static final int code257 = 79;
        public static int code258;
        public static final int code259 = 12;
        public static int code260;
        public static final int code261 = 3;
        public static final int code262 = 44;
        public static final int code263 = 96;
        public static final int code264 = 37;
        public static final int code265 = 89;
        public static final int code266 = 46;
        public static final int code267 = 98;
        public static int code268;
        public static final int code269 = 3;
        public static final int code270 = 6;
        public static final int code271 = 3;
        public static final int code272 = 44;
        public static final int code273 = 1;
        public static int code274;
        public static final int code275 = 7;
        public static final int code276 = 1;
        public static final int code277 = 0;
        public static int code278;
        public static int code279;
        public static int code280;
        public static int code281;
        public static int code282;
        public static final int code283 = 10;
        public static final int code284 = 6;
        public static final int code285 = 28;
        public static final int code286 = 80;
        public static int code287;
        public static int code288;
        public static final int code289 = 4;
        public static final int code290 = 45;
        public static final int code291 = 97;
        public static final int code292 = 38;
        public static final int code293 = 90;
        public static final int code294 = 47;
        public static final int code295 = 99;
        public static int code296;
        public static final int code297 = 4;
        public static final int code298 = 7;
        public static final int code299 = 4;
        public static final int code300 = 45;
        public static final int code301 = 2;
        public static int code302;
        public static final int code303 = 8;
        public static final int code304 = 1;
        public static int code305;
        public static int code306;
        public static int code307;
        public static int code308;
        public static int code309;
        public static final int code310 = 0;
        public static final int code311 = 7;
        public static final int code312 = 0;
        public static final int code313 = 29;
        public static final int code314 = 81;
        public static int code315;
        public static final int code316 = 0;
        public static int code317;
        public static final int code318 = 46;
        public static final int code319 = 98;
        public static final int code320 = 39;
        public static final int code321 = 48;
        public static final int code322 = 100;
        public static final int code323 = 5;
        public static final int code324 = 8;
        public static final int code325 = 5;
        public static final int code326 = 46;
        public static final int code327 = 3;
        public static final int code328 = 9;
        public static final int code329 = 0;
        public static final int code330 = 2;
        public static int code331;
        public static int code332;
        public static int code333;
        public static int code334;
        public static final int code335 = 0;
        public static final int code336 = 1;
        public static final int code337 = 1;
        public static final int code338 = 30;
        public static final int code339 = 82;
        public static int code340;
        public static int code341;
        public static final int code342 = 0;
        public static final int code343 = 47;
        public static final int code344 = 99;
        public static final int code345 = 40;
        public static final int code346 = 0;
        public static final int code347 = 49;
        public static final int code348 = 101;
        public static int code349;
        public static final int code350 = 6;
        public static final int code351 = 9;
        public static final int code352 = 6;
        public static final int code353 = 47;
        public static final int code354 = 4;
        public static int code355;
        public static final int code356 = 10;
        public static final int code357 = 1;
        public static final int code358 = 3;
        public static int code359;
        public static int code360;
        public static int code361;
        public static final int code362 = 0;
        public static final int code363 = 1;
        public static final int code364 = 2;
        public static final int code365 = 0;
        public static final int code366 = 2;
        public static final int code367 = 31;
        public static final int code368 = 83;
        public static final int code369 = 0;
        public static final int code370 = 38;
        public static final int code371 = 1;
        public static final int code372 = 48;
        public static final int code373 = 100;
        public static final int code374 = 41;
        public static final int code375 = 1;
        public static final int code376 = 50;
        public static final int code377 = 102;
        public static int code378;
        public static final int code379 = 7;
        public static final int code380 = 10;
        public static final int code381 = 7;
        public static final int code382 = 48;
        public static int code383;
        public static final int code384 = 11;
        public static final int code385 = 2;
        public static final int code386 = 4;
        public static int code387;
        public static final int code388 = 0;
        public static int code389;
        public static int code390;
        public static final int code391 = 1;
        public static final int code392 = 2;
        public static final int code393 = 3;
        public static final int code394 = 1;
        public static final int code395 = 3;
        public static final int code396 = 32;
        public static final int code397 = 84;
        public static final int code398 = 0;
        public static final int code399 = 1;
        public static int code400;
        public static final int code401 = 2;
        public static final int code402 = 49;
        public static final int code403 = 101;
        public static final int code404 = 42;
        public static final int code405 = 51;
        public static final int code406 = 103;
        public static int code407;
        public static final int code408 = 8;
        public static final int code409 = 11;
        public static final int code410 = 8;
        public static final int code411 = 49;
        public static int code412;
        public static int code413;
        public static final int code414 = 12;
        public static int code415;
        public static final int code416 = 1;
        public static int code417;
        public static int code418;
        public static final int code419 = 2;
        public static final int code420 = 3;
        public static final int code421 = 4;
        public static final int code422 = 2;
        public static final int code423 = 4;
        public static final int code424 = 33;
        public static final int code425 = 85;
        public static int code426;
        public static final int code427 = 2;
        public static int code428;
        public static final int code429 = 3;
        public static final int code430 = 50;
        public static final int code431 = 102;
        public static final int code432 = 43;
        public static final int code433 = 0;
        public static final int code434 = 52;
        public static final int code435 = 104;
        public static int code436;
        public static final int code437 = 9;
        public static final int code438 = 12;
        public static final int code439 = 9;
        public static final int code440 = 50;
        public static int code441;
        public static final int code442 = 13;
        public static int code443;
        public static int code444;
        public static int code445;
        public static final int code446 = 2;
        public static int code447;
        public static int code448;
        public static final int code449 = 3;
        public static final int code450 = 4;
        public static final int code451 = 5;
        public static final int code452 = 3;
        public static final int code453 = 5;
        public static final int code454 = 34;
        public static final int code455 = 86;
        public static int code456;
        public static int code457;
        public static int code458;
        public static final int code459 = 51;
        public static final int code460 = 103;
        public static final int code461 = 44;
        public static final int code462 = 1;
        public static final int code463 = 53;
        public static final int code464 = 105;
        public static int code465;
        public static final int code466 = 10;
        public static final int code467 = 13;
        public static final int code468 = 51;
        public static int code469;
        public static int code470;
        public static final int code471 = 14;
        public static int code472;
        public static final int code473 = 3;
        public static int code474;
        public static int code475;
        public static final int code476 = 4;
        public static final int code477 = 5;
        public static final int code478 = 6;
        public static final int code479 = 4;
        public static final int code480 = 6;
        public static final int code481 = 35;
        public static final int code482 = 87;
        public static int code483;
        public static final int code484 = 4;
        public static final int code485 = 0;
        public static final int code486 = 52;
        public static final int code487 = 104;
        public static final int code488 = 45;
        public static final int code489 = 2;
        public static final int code490 = 54;
        public static final int code491 = 106;
        public static int code492;
        public static final int code493 = 11;
        public static final int code494 = 14;
        public static final int code495 = 0;
        public static final int code496 = 52;
        public static int code497;
        public static int code498;
        public static final int code499 = 15;
        public static int code500;
        public static int code501;
        public static int code502;
        public static final int code503 = 4;
        public static int code504;
        public static int code505;
        public static final int code506 = 5;
        public static final int code507 = 6;
        public static final int code508 = 7;
        public static final int code509 = 5;
        public static final int code510 = 7;
        public static final int code511 = 36;
        public static final int code512 = 88;
        public static int code513;
        public static final int code514 = 5;
        public static int code515;
        public static final int code516 = 1;
        public static final int code517 = 53;
        public static final int code518 = 105;
        public static final int code519 = 46;
        public static final int code520 = 3;
        public static final int code521 = 55;
        public static final int code522 = 107;
        public static int code523;
        public static final int code524 = 15;
        public static final int code525 = 1;
        public static final int code526 = 53;
        public static int code527;
        public static int code528;
        public static final int code529 = 16;
        public static int code530;
        public static int code531;
        public static int code532;
        public static int code533;
        public static int code534;
        public static final int code535 = 6;
        public static final int code536 = 8;
        public static final int code537 = 8;
        public static final int code538 = 37;
        public static final int code539 = 89;
        public static int code540;
        public static final int code541 = 6;
        public static int code542;
        public static final int code543 = 2;
        public static final int code544 = 54;
        public static final int code545 = 106;
        public static final int code546 = 47;
        public static final int code547 = 4;
        public static final int code548 = 56;
        public static final int code549 = 108;
        public static int code550;
        public static final int code551 = 0;
        public static final int code552 = 16;
        public static final int code553 = 2;
        public static final int code554 = 54;
        public static int code555;
        public static final int code556 = 7;
        public static final int code557 = 17;
        public static int code558;
        public static int code559;
        public static final int code560 = 0;
        public static int code561;
        public static int code562;
        public static final int code563 = 7;
        public static final int code564 = 7;
        public static final int code565 = 9;
        public static final int code566 = 0;
        public static final int code567 = 9;
        public static final int code568 = 38;
        public static final int code569 = 90;
        public static int code570;
        public static final int code571 = 7;
        public static int code572;
        public static final int code573 = 3;
        public static final int code574 = 55;
        public static final int code575 = 107;
        public static final int code576 = 48;
        public static final int code577 = 5;
        public static final int code578 = 57;
        public static final int code579 = 109;
        public static int code580;
        public static final int code581 = 1;
        public static final int code582 = 17;
        public static final int code583 = 3;
        public static final int code584 = 55;
        public static int code585;
        public static final int code586 = 8;
        public static final int code587 = 18;
        public static int code588;
        public static final int code589 = 0;
        public static int code590;
        public static final int code591 = 1;
        public static int code592;
        public static int code593;
        public static final int code594 = 8;
        public static final int code595 = 8;
        public static final int code596 = 10;
        public static final int code597 = 1;
        public static final int code598 = 10;
        public static final int code599 = 39;
        public static final int code600 = 91;
        public static int code601;
        public static final int code602 = 8;
        public static int code603;
        public static final int code604 = 4;
        public static final int code605 = 56;
        public static final int code606 = 108;
        public static final int code607 = 49;
        public static final int code608 = 6;
        public static final int code609 = 58;
        public static final int code610 = 110;
        public static int code611;
        public static final int code612 = 18;
        public static final int code613 = 4;
        public static final int code614 = 56;
        public static int code615;
        public static final int code616 = 9;
        public static final int code617 = 19;
        public static int code618;
        public static final int code619 = 1;
        public static int code620;
        public static int code621;
        public static int code622;
        public static final int code623 = 9;
        public static final int code624 = 9;
        public static final int code625 = 11;
        public static final int code626 = 11;
        public static final int code627 = 40;
        public static final int code628 = 92;
        public static int code629;
        public static final int code630 = 9;
        public static int code631;
        public static final int code632 = 5;
        public static final int code633 = 57;
        public static final int code634 = 109;
        public static final int code635 = 50;
        public static final int code636 = 7;
        public static final int code637 = 59;
        public static final int code638 = 111;
        public static int code639;
        public static final int code640 = 0;
        public static final int code641 = 19;
        public static final int code642 = 5;
        public static final int code643 = 57;
        public static int code644;
        public static int code645;
        public static final int code646 = 20;
        public static int code647;
        public static int code648;
        public static final int code649 = 0;
        public static int code650;
        public static int code651;
        public static final int code652 = 10;
        public static final int code653 = 10;
        public static final int code654 = 12;
        public static final int code655 = 0;
        public static final int code656 = 12;
        public static final int code657 = 41;
        public static final int code658 = 93;
        public static final int code659 = 10;
        public static int code660;
        public static final int code661 = 6;
        public static final int code662 = 58;
        public static final int code663 = 51;
        public static final int code664 = 8;
        public static final int code665 = 60;
        public static int code666;
        public static final int code667 = 1;
        public static final int code668 = 6;
        public static final int code669 = 58;
        public static int code670;
        public static int code671;
        public static final int code672 = 21;
        public static int code673;
        public static final int code674 = 0;
        public static int code675;
        public static final int code676 = 1;
        public static int code677;
        public static int code678;
        public static final int code679 = 11;
        public static final int code680 = 13;
        public static final int code681 = 1;
        public static final int code682 = 13;
        public static final int code683 = 42;
        public static final int code684 = 94;
        public static int code685;
        public static final int code686 = 11;
        public static int code687;
        public static final int code688 = 7;
        public static final int code689 = 59;
        public static final int code690 = 0;
        public static final int code691 = 52;
        public static final int code692 = 9;
        public static final int code693 = 61;
        public static final int code694 = 0;
        public static int code695;
        public static final int code696 = 2;
        public static final int code697 = 0;
        public static final int code698 = 7;
        public static final int code699 = 59;
        public static int code700;
        public static final int code701 = 22;
        public static int code702;
        public static final int code703 = 1;
        public static final int code704 = 7;
        public static final int code705 = 2;
        public static int code706;
        public static int code707;
        public static final int code708 = 12;
        public static final int code709 = 0;
        public static final int code710 = 14;
        public static final int code711 = 2;
        public static final int code712 = 14;
        public static final int code713 = 43;
        public static final int code714 = 95;
        public static int code715;
        public static final int code716 = 12;
        public static final int code717 = 8;
        public static final int code718 = 60;
        public static final int code719 = 1;
        public static final int code720 = 53;
        public static final int code721 = 10;
        public static final int code722 = 62;
        public static final int code723 = 1;
        public static final int code724 = 13;
        public static final int code725 = 3;
        public static final int code726 = 1;
        public static final int code727 = 8;
        public static final int code728 = 60;
        public static int code729;
        public static int code730;
        public static int code731;
        public static final int code732 = 2;
        public static final int code733 = 8;
        public static final int code734 = 3;
        public static int code735;
        public static int code736;
        public static final int code737 = 13;
        public static final int code738 = 1;
        public static final int code739 = 15;
        public static final int code740 = 3;
        public static final int code741 = 15;
        public static final int code742 = 44;
        public static final int code743 = 96;
        public static int code744;
        public static int code745;
        public static final int code746 = 9;
        public static final int code747 = 61;
        public static final int code748 = 2;
        public static final int code749 = 54;
        public static final int code750 = 11;
        public static final int code751 = 63;
        public static final int code752 = 14;
        public static final int code753 = 4;
        public static final int code754 = 2;
        public static final int code755 = 9;
        public static final int code756 = 61;
        public static int code757;
        public static int code758;
        public static final int code759 = 0;
        public static int code760;
        public static final int code761 = 3;
        public static int code762;
        public static final int code763 = 4;
        public static int code764;
        public static int code765;
        public static final int code766 = 14;
        public static final int code767 = 2;
        public static final int code768 = 16;
        public static final int code769 = 16;
        public static final int code770 = 45;
        public static final int code771 = 97;
        public static int code772;
        public static int code773;
        public static int code774;
        public static final int code775 = 10;
        public static final int code776 = 62;
        public static final int code777 = 3;
        public static final int code778 = 55;
        public static final int code779 = 12;
        public static final int code780 = 64;
        public static final int code781 = 0;
        public static int code782;
        public static final int code783 = 5;
        public static final int code784 = 3;
        public static final int code785 = 10;
        public static final int code786 = 62;
        public static int code787;
        public static final int code788 = 1;
        public static int code789;
        public static final int code790 = 4;
        public static int code791;
        public static final int code792 = 5;
        public static int code793;
        public static int code794;
        public static final int code795 = 15;
        public static final int code796 = 3;
        public static final int code797 = 17;
        public static int code798;
        public static final int code799 = 17;
        public static final int code800 = 46;
        public static final int code801 = 98;
        public static int code802;
        public static int code803;
        public static int code804;
        public static final int code805 = 11;
        public static final int code806 = 63;
        public static final int code807 = 4;
        public static final int code808 = 56;
        public static final int code809 = 13;
        public static final int code810 = 65;
        public static final int code811 = 1;
        public static int code812;

        // Numeric code constants and code arrays.

        public static final int codeSf = 6;
        public static final int codeSg = 4;
        public static final int codeSh = 11;
        public static final int codeSi = 63;
        public static int codeSk;
        public static final int codeSl = 2;
        public static int codeSm;
        public static final int codeSn = 5;
        public static final int codeSs = 16;
        public static final int codeSt = 4;
        public static final int codeT = 18;
        public static int codeT0;
        public static final int codeT1 = 18;
        public static final int codeT2 = 47;
        public static final int codeT3 = 99;
        public static final int codeT7 = 12;
        public static final int codeT8 = 64;
        public static final int codeT9 = 5;
        public static final int codeTa = 57;
        public static final int codeTb = 14;
        public static final int codeTc = 66;
        public static final int codeTd = 2;
        public static final int codeTf = 7;
        public static final int codeTg = 5;
        public static final int codeTh = 12;
        public static final int codeTi = 64;
        public static int codeTk;
        public static final int codeTl = 3;
        public static int codeTm;
        public static final int codeTn = 6;
        public static int codeTo;
        public static final int codeTp = 0;
        public static final int codeTs = 17;
        public static final int codeU = 19;
        public static int codeU0;
        public static final int codeU1 = 19;
        public static final int codeU2 = 48;
        public static final int codeU3 = 100;
        public static final int codeU7 = 13;
        public static final int codeU8 = 65;
        public static final int codeU9 = 6;
        public static final int codeUa = 58;
        public static final int codeUb = 15;
        public static final int codeUc = 67;
        public static final int codeUd = 3;
        public static final int codeUf = 8;
        public static final int codeUg = 6;
        public static final int codeUh = 13;
        public static final int codeUi = 65;
        public static final int codeUl = 4;
        public static int codeUm;
        public static final int codeUn = 7;
        public static final int codeUo = 1;
        public static final int codeUs = 18;
        public static final int codeUt = 0;
        public static final int codeV = 20;
        public static int codeV0;
        public static final int codeV1 = 20;
        public static final int codeV2 = 49;
        public static final int codeV3 = 101;
        public static int codeV6;
        public static final int codeV7 = 14;
        public static final int codeV8 = 66;
        public static final int codeV9 = 7;
        public static final int codeVa = 59;
        public static final int codeVb = 16;
        public static final int codeVc = 68;
        public static final int codeVd = 4;
        public static final int codeVg = 7;
        public static final int codeVh = 14;
        public static final int codeVi = 66;
        public static int codeVk;
        public static final int codeVl = 5;
        public static int codeVm;
        public static final int codeVn = 8;
        public static final int codeVp = 0;
        public static final int codeVs = 19;
        public static final int codeVt = 1;
        public static final int codeW = 21;
        public static int codeW0;
        public static final int codeW1 = 21;
        public static final int codeW2 = 50;
        public static final int codeW3 = 102;
        public static final int codeW7 = 15;
        public static final int codeW8 = 67;
        public static final int codeW9 = 8;
        public static final int codeWa = 60;
        public static final int codeWb = 17;
        public static final int codeWc = 69;
        public static final int codeWd = 5;
        public static int codeWe;
        public static int codeWf;
        public static final int codeWg = 8;
        public static final int codeWh = 15;
        public static final int codeWi = 67;
        public static int codeWk;
        public static final int codeWl = 6;
        public static int codeWm;
        public static final int codeWn = 9;
        public static final int codeWs = 20;
        public static final int codeWt = 2;
        public static final int codeX = 22;
        public static int codeX0;
        public static final int codeX2 = 51;
        public static final int codeX3 = 103;
        public static int codeX6;
        public static final int codeX7 = 16;
        public static final int codeX8 = 68;
        public static final int codeX9 = 9;
        public static final int codeXa = 61;
        public static final int codeXb = 18;
        public static final int codeXc = 70;
        public static final int codeXd = 6;
        public static int codeXe;
        public static int codeXf;
        public static final int codeXg = 9;
        public static final int codeXh = 16;
        public static final int codeXj = 17;
        public static final int codeXl = 7;
        public static int codeXm;
        public static final int codeXn = 10;
        public static final int codeXp = 0;
        public static int codeXr;
        public static final int codeXs = 21;
        public static final int codeXt = 3;
        public static final int codeY = 23;
        public static int codeY0;
        public static final int codeY1 = 0;
        public static final int codeY2 = 52;
        public static final int codeY3 = 104;
        public static int codeY6;
        public static final int codeY7 = 17;
        public static final int codeY8 = 69;
        public static final int codeY9 = 10;
        public static final int codeYa = 62;
        public static final int codeYb = 19;
        public static final int codeYc = 71;
        public static int codeYf;
        public static final int codeYg = 10;
        public static final int codeYh = 17;
        public static final int codeYi = 0;
        public static final int codeYj = 18;
        public static int codeYk;
        public static final int codeYl = 8;
        public static int codeYm;
        public static final int codeYn = 11;
        public static final int codeYp = 1;
        public static final int codeYs = 22;
        public static final int codeYt = 4;
        public static final int codeZ = 24;
        public static int codeZ0;
        public static final int codeZ1 = 1;
        public static final int codeZ2 = 53;
        public static final int codeZ3 = 105;
        public static int codeZ6;
        public static final int codeZ7 = 18;
        public static final int codeZ8 = 70;
        public static final int codeZ9 = 11;
        public static final int codeZa = 63;
        public static final int codeZb = 20;
        public static final int codeZc = 72;
        public static final int codeZd = 0;
        public static final int codeZe = 0;
        public static final int codeZg = 11;
        public static final int codeZh = 18;
        public static final int codeZi = 1;
        public static int codeZk;
        public static int codeZm;
        public static final int codeZp = 2;
        public static int codeZr;
        public static final int codeZs = 23;

        public static int[] codeArrA;
        public static int[] codeArrE;
        public static int[] codeArrG;
        public static int[] codeArrI;
        public static int[] codeArrJ;
        public static int[] codeArrQ;
        public static int[] codeArrT;

        public static int[] codeArrC0;
        public static int[] codeArrJ0;
        public static int[] codeArrM0;
        public static int[] codeArrR0;

        public static int[] codeArrA0;
        public static int[] codeArrF0;
        public static int[] codeArrI0;
        public static int[] codeArrN0;
        public static int[] codeArrS0;

        public static int[] codeArrA1;
        public static int[] codeArrX1;

        public static int[] codeArrV3;

        public static int[] codeArrD4;
        public static int[] codeArrN4;
        public static int[] codeArrZ4;
        public static int[] codeArrM4;

        public static int[] codeArrA5;
        public static int[] codeArrC5;
        public static int[] codeArrQ5;

        public static int[] codeArrH6;
        public static int[] codeArrP6;
        public static int[] codeArrT6;
        public static int[] codeArrW6;
        public static int[] codeArrA6;
        public static int[] codeArrS6;
        public static int[] codeArrV6;

        public static int[] codeArrB7;
        public static int[] codeArrG7;

        public static int[] codeArrN9;

        public static int[] codeArrBb;

        public static int[] codeArrEb;
        public static int[] codeArrNd;

        public static int[] codeArrQd;
        public static int[] codeArrYd;
        public static int[] codeArrId;
        public static int[] codeArrRd;
        public static int[] codeArrYd2;

        public static int[] codeArrBe;
        public static int[] codeArrTe;
        public static int[] codeArrVe;
        public static int[] codeArrYe;
        public static int[] codeArrGe;
        public static int[] codeArrRe;
        public static int[] codeArrVe2;

        public static int[] codeArrIf;
        public static int[] codeArrLf;
        public static int[] codeArrVf;
        public static int[] codeArrZf;

        public static int[] codeArrSf;
        public static int[] codeArrNg;
        public static int[] codeArrAg;
        public static int[] codeArrVg;
        public static int[] codeArrGh;

        public static int[] codeArrXi;
        public static int[] codeArrHi;
        public static int[] codeArrMi;
        public static int[] codeArrPi;
        public static int[] codeArrSi;
        public static int[] codeArrXi2;

        public static int[] codeArrDj;
        public static int[] codeArrFj;
        public static int[] codeArrBj;
        public static int[] codeArrFj2;
        public static int[] codeArrQj;

        public static int[] codeArrBk;
        public static int[] codeArrOk;
        public static int[] codeArrRk;
        public static int[] codeArrUk;
        public static int[] codeArrXk;
        public static int[] codeArrBk2;
        public static int[] codeArrFk;
        public static int[] codeArrIk;
        public static int[] codeArrKk;
        public static int[] codeArrRk2;

        public static int[] codeArrPl;
        public static int[] codeArrZl;
        public static int[] codeArrGl;
        public static int[] codeArrNl;
        public static int[] codeArrQl;
        public static int[] codeArrXl;

        public static int[] codeArrAm;
        public static int[] codeArrEm;
        public static int[] codeArrCm;
        public static int[] codeArrFm;
        public static int[] codeArrSm;
        public static int[] codeArrWm;
        public static int[] codeArrYm;

        public static int[] codeArrEn;
        public static int[] codeArrGn;
        public static int[] codeArrJn;
        public static int[] codeArrMn;
        public static int[] codeArrZn;
        public static int[] codeArrBn;
        public static int[] codeArrDn;
        public static int[] codeArrVn;

        public static int[] codeArrGo;
        public static int[] codeArrSo;
        public static int[] codeArrPo;
        public static int[] codeArrTo;

        public static int[] codeArrCp;
        public static int[] codeArrIp;
        public static int[] codeArrLp;
        public static int[] codeArrSp;
        public static int[] codeArrUp;
        public static int[] codeArrWp;
        public static int[] codeArrLp2;
        public static int[] codeArrNp;
        public static int[] codeArrRp;

        public static int[] codeArrSq;
        public static int[] codeArrJq;
        public static int[] codeArrLq;

        public static int[] codeArrXr;

        public static int[] codeArrBs;
        public static int[] codeArrGs;
        public static int[] codeArrOs;

        public static int[] codeArrAt;
        public static int[] codeArrNt;
        public static int[] codeArrTt;
        public static int[] codeArrZt;
        public static int[] codeArrDt;
        public static int[] codeArrFt;

        // Attribute id arrays and the indices of entries within them.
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
        public static final int codeSr, codeT4, codeT5, codeT6, codeTe, codeTi2, codeTj, codeTp2, codeTq, codeTr, codeU4, codeU5, codeU6;
        public static final int codeUd2, codeUe, codeUi2, codeUj, codeUo2, codeUp, codeUq, codeUr, codeV4, codeV5, codeVd2, codeVi2, codeVj, codeVo;
        public static final int codeVp2, codeVq, codeVr, codeW3_2, codeW4, codeW5, codeWd2, codeWi2, codeWj, codeWn2, codeWo, codeWp, codeWq, codeWr;
        public static final int codeX3_2, codeX4, codeX5, codeXd2, codeXj2, codeXn2, codeXo, codeXp2, codeXq, codeY3_2, codeY4, codeY5, codeYj2, codeYn2;
        public static final int codeYo, codeYp2, codeYq, codeYr, codeZ3_2, codeZ5, codeZj, codeZn, codeZo, codeZp2, codeZq, codeAs2;

        public static final int indexZr, indexa4, indexa6, indexae, indexak, indexao, indexap, indexaq, indexar, indexb4, indexb6, indexbo, indexbp, indexbq;
        public static final int indexbr, indexc4, indexc6, indexce, indexck, indexco, indexcq, indexcr, indexde, indexdk, indexdo, indexdq, indexdr, indexe6;
        public static final int indexee, indexej, indexek, indexeo, indexeq, indexer, indexf4, indexf6, indexfe, indexfk, indexfm, indexfn, indexfo, indexfq;
        public static final int indexfr, indexg4, indexg5, indexg6, indexge, indexgj, indexgk, indexgm, indexgq, indexgr, indexh4, indexhe, indexhj, indexhk;
        public static final int indexhm, indexhn, indexho, indexhq, indexhr, indexi4, indexi6, indexie, indexij, indexik, indexim, indexin, indexio, indexiq;
        public static final int indexir, indexj4, indexj6, indexje, indexjj, indexjm, indexjo, indexjq, indexjr, indexk4, indexk6, indexke, indexkj, indexkm;
        public static final int indexko, indexkq, indexkr, indexl4, indexl6, indexle, indexlj, indexlm, indexlo, indexlq, indexlr, indexm4, indexm6, indexme;
        public static final int indexmj, indexmk, indexmm, indexmo, indexmq, indexmr, indexn6, indexne, indexnj, indexnk, indexnm, indexno, indexnq, indexnr;
        public static final int indexo4, indexo6, indexoe, indexoj, indexom, indexoq, indexor, indexp4, indexpj, indexpk, indexpm, indexpq, indexpr, indexq4;
        public static final int indexq6, indexqj, indexqk, indexqm, indexqo, indexqq, indexqr, indexr4, indexr5, indexr6, indexre, indexrj, indexrm, indexro;
        public static final int indexrq, indexrr, indexs0, indexs4, indexs5, indexs6, indexse, indexsj, indexsk, indexsm, indexsr, indext0, indext4, indext5;
        public static final int indextj, indextk, indextm, indexto, indextq, indextr, indexu0, indexu4, indexu5, indexu6, indexue, indexuj, indexum, indexuq;
        public static final int indexur, indexv0, indexv4, indexv5, indexv6, indexvj, indexvk, indexvm, indexvo, indexvq, indexvr, indexw0, indexw4, indexw5;
        public static final int indexwe, indexwf, indexwj, indexwk, indexwm, indexwo, indexwq, indexwr, indexx0, indexx4, indexx5, indexx6, indexxe, indexxf;
        public static final int indexxm, indexxo, indexxq, indexxr, indexy0, indexy4, indexy5, indexy6, indexyf, indexyk, indexym, indexyo, indexyq, indexyr;
        public static final int indexz0, indexz5, indexz6, indexzj, indexzk, indexzm, indexzo, indexzq, indexzr;
        public static final int[] attrsa, attrsE, attrsG, attrsI, attrsJ, attrsQ, attrsT, attrsc0, attrsj0, attrsm0, attrsr0, attrsA0, attrsF0, attrsI0;
        public static final int[] attrsN0, attrsS0, attrsa1, attrsx1, attrsV3, attrsd4, attrsn4, attrsz4, attrsM4, attrsa5, attrsc5, attrsq5, attrsh6, attrsp6;
        public static final int[] attrst6, attrsw6, attrsA6, attrsS6, attrsV6, attrsb7, attrsg7, attrsn9, attrsbb, attrseb, attrsnd, attrsqd, attrsyd, attrsId;
        public static final int[] attrsRd, attrsYd, attrsbe, attrste, attrsve, attrsye, attrsGe, attrsRe, attrsVe, attrsif, attrslf, attrsvf, attrszf, attrsSf;
        public static final int[] attrsng, attrsAg, attrsVg, attrsgh, attrsxi, attrsHi, attrsMi, attrsPi, attrsSi, attrsXi, attrsdj, attrsfj, attrsBj, attrsFj;
        public static final int[] attrsQj, attrsbk, attrsok, attrsrk, attrsuk, attrsxk, attrsBk, attrsFk, attrsIk, attrsKk, attrsRk, attrspl, attrszl, attrsGl;
        public static final int[] attrsNl, attrsQl, attrsXl, attrsam, attrsem, attrsCm, attrsFm, attrsSm, attrsWm, attrsYm, attrsen, attrsgn, attrsjn, attrsmn;
        public static final int[] attrszn, attrsBn, attrsDn, attrsVn, attrsgo, attrsso, attrsPo, attrsTo, attrscp, attrsip, attrslp, attrssp, attrsup, attrswp;
        public static final int[] attrsLp, attrsNp, attrsRp, attrssq, attrsJq, attrsLq, attrsXr, attrsbs, attrsGs, attrsOs, attrsat, attrsnt, attrstt, attrszt;
        public static final int[] attrsDt, attrsFt;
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
            codeTi2 = 0;
            codeTj = 2;
            codeTp2 = 1;
            codeTq = 7;
            codeTr = 59;
            codeU4 = 7;
            codeU5 = 29;
            codeU6 = 1;
            codeUd2 = 2;
            codeUe = 2;
            codeUi2 = 1;
            codeUj = 3;
            codeUo2 = 0;
            codeUp = 2;
            codeUq = 8;
            codeUr = 60;
            codeV4 = 8;
            codeV5 = 30;
            codeVd2 = 3;
            codeVi2 = 2;
            codeVj = 4;
            codeVo = 1;
            codeVp2 = 3;
            codeVq = 9;
            codeVr = 61;
            codeW3_2 = 0;
            codeW4 = 9;
            codeW5 = 31;
            codeWd2 = 4;
            codeWi2 = 3;
            codeWj = 5;
            codeWn2 = 0;
            codeWo = 2;
            codeWp = 4;
            codeWq = 10;
            codeWr = 62;
            codeX3_2 = 1;
            codeX4 = 10;
            codeX5 = 32;
            codeXd2 = 5;
            codeXj2 = 6;
            codeXn2 = 1;
            codeXo = 3;
            codeXp2 = 5;
            codeXq = 11;
            codeY3_2 = 2;
            codeY4 = 11;
            codeY5 = 33;
            codeYj2 = 7;
            codeYn2 = 2;
            codeYo = 4;
            codeYp2 = 6;
            codeYq = 12;
            codeYr = 0;
            codeZ3_2 = 3;
            codeZ5 = 34;
            codeZj = 8;
            codeZn = 3;
            codeZo = 5;
            codeZp2 = 7;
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
            codeAs2 = 2;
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
