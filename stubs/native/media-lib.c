/*
 * Stand-in for libmedia-lib.so, the native side of com.garsavex.medialib.H264toJpg (not served). It reads the
 * frame it is given: a frame that is already a JPEG is saved as it is; an H.264 key frame (IDR), which no decoder
 * here can turn into pixels, is saved as a blank JPEG; anything else (a P frame, no Annex-B data) is refused (-1).
 */
#include <jni.h>
#include "standin.h"

static int has_key_frame(const unsigned char *d, int len) {
    for (int i = 0; i + 3 < len; i++) {
        if (d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 1 && (d[i + 3] & 0x1F) == 5) {
            return 1;
        }
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_garsavex_medialib_H264toJpg_nativeInitDecorder(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_garsavex_medialib_H264toJpg_nativeDecodeFrame(JNIEnv *env, jclass cls,
                                                                             jbyteArray h264, jint dataLen, jstring path) {
    jsize size = (*env)->GetArrayLength(env, h264);
    int len = dataLen < size ? dataLen : size;
    jbyte *data = (*env)->GetByteArrayElements(env, h264, NULL);
    const char *out = (*env)->GetStringUTFChars(env, path, NULL);
    const unsigned char *d = (const unsigned char *) data;
    int ret = -1;
    if (len > 2 && d[0] == 0xFF && d[1] == 0xD8) {
        ret = write_bytes(out, d, len);
    } else if (has_key_frame(d, len)) {
        ret = write_blank_jpeg(out);
    }
    (*env)->ReleaseStringUTFChars(env, path, out);
    (*env)->ReleaseByteArrayElements(env, h264, data, JNI_ABORT);
    return ret;
}

JNIEXPORT void JNICALL Java_com_garsavex_medialib_H264toJpg_nativeDeInitDecoder(JNIEnv *env, jclass cls) {
}
