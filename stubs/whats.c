/*
 * Stand-in for the app's native library libwhats, which hides the app's own settings.
 * It holds only the natives that the Java code calls and returns placeholder settings:
 * the cloud server is the local stand-in on 127.0.0.1:47301, the social pages and the
 * recorded signature are placeholders, and nothing of the real library is decoded here.
 */
#include <jni.h>

#define CLOUD "http://127.0.0.1:47301/parse/"

static jstring str(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s); }

JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_AppId(JNIEnv *env, jclass c) { return str(env, "placeholder-app-id"); }
JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_Key(JNIEnv *env, jclass c) { return str(env, "placeholder-client-key"); }
JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_ServUrl(JNIEnv *env, jclass c) { return str(env, CLOUD); }
/* The config assets are plain JSON, which SDKUtil.Do passes through; it only needs a non-empty key. */
JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_DecodeServer(JNIEnv *env, jclass c, jstring content) { return str(env, "placeholder"); }
JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_a(JNIEnv *env, jclass c) { return str(env, "placeholder-signature"); }
JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_Facebook(JNIEnv *env, jclass c) { return str(env, "http://127.0.0.1:47301/pages/facebook"); }
JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_Twitter(JNIEnv *env, jclass c) { return str(env, "http://127.0.0.1:47301/pages/twitter"); }
JNIEXPORT jstring JNICALL Java_com_tornera_android_UnitySdkConstants_Youtube(JNIEnv *env, jclass c) { return str(env, "http://127.0.0.1:47301/pages/youtube"); }
