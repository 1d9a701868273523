package com.garsavex.questionlibrary;

public enum  PlatformEnum {
    ALL,
    NOVATEK,                    //Novatek
    ICATCH,                     //Icatch
    ALLWINNER,                  //Allwinner
    ALLWINNERV3,                //AllwinnerV3
    MSTAR,                      //Mstar
    JIELI,                      //Jieli
    GPCAM,                      //Gpcam
    HISI,                       //Hisi
    HISI_V200,                  //Hisi(200平台)
    HISI_REV200,                //Hisi_RE200
    AMBA,                       //Amba
    YIZHI,                 //Yizhi
    TIMA;                       //Tima平台
}
