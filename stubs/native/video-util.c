/*
 * Stand-in for libvideo-util.so, the native side of com.garsavex.medialib.VideoUtilLib (not served). There is no
 * encoder here to transcode or cut with, so both keep the stream as it is: the input file is copied to the output.
 */
#include <jni.h>
#include "standin.h"

static void copy(JNIEnv *env, jstring input, jstring output) {
    const char *in = (*env)->GetStringUTFChars(env, input, NULL);
    const char *out = (*env)->GetStringUTFChars(env, output, NULL);
    copy_file(in, out);
    (*env)->ReleaseStringUTFChars(env, output, out);
    (*env)->ReleaseStringUTFChars(env, input, in);
}

JNIEXPORT void JNICALL Java_com_garsavex_medialib_VideoUtilLib_transcode(JNIEnv *env, jobject obj, jstring inputUrl,
        jstring outputUrl, jint width, jint height, jint maxBitRate) {
    copy(env, inputUrl, outputUrl);
}

JNIEXPORT void JNICALL Java_com_garsavex_medialib_VideoUtilLib_cutVideo(JNIEnv *env, jobject obj, jstring inputUrl,
        jstring outputUrl, jint startTimeUs, jint endTimeUs) {
    copy(env, inputUrl, outputUrl);
}

JNIEXPORT void JNICALL Java_com_garsavex_medialib_VideoUtilLib_release(JNIEnv *env, jobject obj) {
}
