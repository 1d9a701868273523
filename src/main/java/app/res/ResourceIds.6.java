package app.res;

public final class ResourceIds {

    /**
     * 资源 id 常量
     */
    public static final class IdConstants {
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

    /**
     * 整形常量
     */
    public static final class Codes {

        public static final int codeA = 25;

        public static final int codeA1 = 2;

        public static final int codeA2 = 54;

        public static final int codeA3 = 106;

        public static final int codeA4;

        public static final int codeA5;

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

        public static final int codeAj;

        public static final int codeAk;

        public static final int codeAl = 0;

        public static final int codeAm = 21;

        public static final int codeAn;

        public static final int codeAo;

        public static final int codeAp = 3;

        public static final int codeAq;

        public static final int codeAr;

        public static final int codeAs = 24;

        public static final int codeAt = 0;

        public static final int codeB = 26;

        public static final int codeB0 = 0;

        public static final int codeB1 = 3;

        public static final int codeB2 = 55;

        public static final int codeB3 = 107;

        public static final int codeB4;

        public static final int codeB5;

        public static final int codeB6;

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

        public static final int codeBo;

        public static final int codeBp = 4;

        public static final int codeBq;

        public static final int codeBr;

        public static final int codeBs = 25;

        public static final int codeBt = 1;

        public static final int codeC = 27;

        public static final int codeC0 = 1;

        public static final int codeC1 = 4;

        public static final int codeC2 = 56;

        public static final int codeC3 = 108;

        public static final int codeC4;

        public static final int codeC5;

        public static final int codeC6;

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

        public static final int codeCj;

        public static final int codeCk;

        public static final int codeCl = 2;

        public static final int codeCn;

        public static final int codeCo;

        public static final int codeCp = 5;

        public static final int codeCq;

        public static final int codeCr;

        public static final int codeCs = 26;

        public static final int codeCt = 2;

        public static final int codeD = 28;

        public static final int codeD0 = 2;

        public static final int codeD1 = 5;

        public static final int codeD2 = 57;

        public static final int codeD3 = 109;

        public static final int codeD4;

        public static final int codeD5;

        public static final int codeD6;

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

        public static final int codeDj;

        public static final int codeDk;

        public static final int codeDl = 3;

        public static final int codeDm = 0;

        public static final int codeDo;

        public static final int codeDp = 6;

        public static final int codeDq;

        public static final int codeDr;

        public static final int codeDs = 27;

        public static final int codeE0 = 3;

        public static final int codeE1 = 6;

        public static final int codeE2 = 58;

        public static final int codeE3 = 110;

        public static final int codeE4;

        public static final int codeE5;

        public static final int codeE6;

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

        public static final int codeEj;

        public static final int codeEk;

        public static final int codeEl = 4;

        public static final int codeEm = 1;

        public static final int codeEn = 0;

        public static final int codeEo;

        public static final int codeEp = 7;

        public static final int codeEq = 11;

        public static final int codeEr;

        public static final int codeEs = 28;

        public static final int codeEt = 0;

        public static final int codeF = 0;

        public static final int codeF1 = 7;

        public static final int codeF2 = 59;

        public static final int codeF3 = 111;

        public static final int codeF4;

        public static final int codeF5;

        public static final int codeF6;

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

        public static final int codeFo;

        public static final int codeFp = 8;

        public static final int codeFq;

        public static final int codeFr;

        public static final int codeFs = 29;

        public static final int codeG0;

        public static final int codeG1 = 8;

        public static final int codeG2 = 60;

        public static final int codeG3 = 112;

        public static final int codeG4;

        public static final int codeG5;

        public static final int codeG6;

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

        public static final int codeGk;

        public static final int codeGm = 0;

        public static final int codeGn = 2;

        public static final int codeGo;

        public static final int codeGp = 9;

        public static final int codeGq = 13;

        public static final int codeGr;

        public static final int codeGt = 0;

        public static final int codeH = 0;

        public static final int codeH0;

        public static final int codeH1 = 9;

        public static final int codeH2 = 61;

        public static final int codeH3 = 113;

        public static final int codeH4;

        public static final int codeH5;

        public static final int codeH6;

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

        public static final int codeHj;

        public static final int codeHk;

        public static final int codeHl = 0;

        public static final int codeHm = 1;

        public static final int codeHn = 3;

        public static final int codeHo;

        public static final int codeHp = 10;

        public static final int codeHq;

        public static final int codeHr;

        public static final int codeHs;

        public static final int codeHt = 1;

        public static final int codeI1 = 10;

        public static final int codeI2 = 62;

        public static final int codeI3 = 114;

        public static final int codeI4;

        public static final int codeI5;

        public static final int codeI6;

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

        public static final int codeIj;

        public static final int codeIl = 1;

        public static final int codeIm = 2;

        public static final int codeIn = 4;

        public static final int codeIo;

        public static final int codeIp = 11;

        public static final int codeIq = 15;

        public static final int codeIr;

        public static final int codeIs;

        public static final int codeIt = 2;

        public static final int codeJ0 = 0;

        public static final int codeJ1 = 11;

        public static final int codeJ2 = 63;

        public static final int codeJ3 = 115;

        public static final int codeJ4;

        public static final int codeJ5;

        public static final int codeJ6;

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

        public static final int codeJj;

        public static final int codeJk;

        public static final int codeJl = 2;

        public static final int codeJm = 3;

        public static final int codeJn = 5;

        public static final int codeJo;

        public static final int codeJp = 12;

        public static final int codeJr;

        public static final int codeJs;

        public static final int codeK = 0;

        public static final int codeK0 = 1;

        public static final int codeK1 = 12;

        public static final int codeK2 = 64;

        public static final int codeK3 = 116;

        public static final int codeK4;

        public static final int codeK5;

        public static final int codeK6;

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

        public static final int codeKj;

        public static final int codeKl = 3;

        public static final int codeKm = 4;

        public static final int codeKn = 6;

        public static final int codeKo;

        public static final int codeKp = 13;

        public static final int codeKq;

        public static final int codeKr;

        public static final int codeKs;

        public static final int codeL = 1;

        public static final int codeL0 = 2;

        public static final int codeL1 = 13;

        public static final int codeL2 = 65;

        public static final int codeL3 = 117;

        public static final int codeL4;

        public static final int codeL5;

        public static final int codeL6;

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

        public static final int codeLo;

        public static final int codeLr;

        public static final int codeLs;

        public static final int codeM = 2;

        public static final int codeM0 = 3;

        public static final int codeM1 = 14;

        public static final int codeM2 = 66;

        public static final int codeM3 = 118;

        public static final int codeM5;

        public static final int codeM6;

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

        public static final int codeMj;

        public static final int codeMk = 1;

        public static final int codeMl = 5;

        public static final int codeMm = 6;

        public static final int codeMn = 8;

        public static final int codeMo;

        public static final int codeMp;

        public static final int codeMq;

        public static final int codeMr;

        public static final int codeMs;

        public static final int codeN = 3;

        public static final int codeN1 = 15;

        public static final int codeN2 = 67;

        public static final int codeN3 = 119;

        public static final int codeN4;

        public static final int codeN5;

        public static final int codeN6;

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

        public static final int codeNi;

        public static final int codeNj;

        public static final int codeNk = 2;

        public static final int codeNm = 7;

        public static final int codeNn = 9;

        public static final int codeNo;

        public static final int codeNq;

        public static final int codeNr = 53;

        public static final int codeNs;

        public static final int codeO = 4;

        public static final int codeO0 = 0;

        public static final int codeO1 = 16;

        public static final int codeO2 = 68;

        public static final int codeO3 = 120;

        public static final int codeO4;

        public static final int codeO5;

        public static final int codeO6;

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

        public static final int codeOi;

        public static final int codeOj;

        public static final int codeOk = 3;

        public static final int codeOl = 0;

        public static final int codeOm = 8;

        public static final int codeOn = 10;

        public static final int codeOo;

        public static final int codeOp;

        public static final int codeOq;

        public static final int codeOr = 54;

        public static final int codeP = 5;

        public static final int codeP0 = 1;

        public static final int codeP1 = 17;

        public static final int codeP2 = 69;

        public static final int codeP3 = 121;

        public static final int codeP4;

        public static final int codeP5;

        public static final int codeP6;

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

        public static final int codePj;
    }
}
