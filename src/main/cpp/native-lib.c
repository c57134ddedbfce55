/* native-lib: the two config getters that unnamed.BaseActivity declares native.
 * API_URL and API_TOKEN are build settings (pom.xml properties api.url, api.token). */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_unnamed_BaseActivity_getApiConfig(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"url\":\"" API_URL "\",\"token\":\"" API_TOKEN "\"}");
}

JNIEXPORT jstring JNICALL
Java_unnamed_BaseActivity_getConfigJson(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "{\"native_ad_enabled\":true,\"interstitial_ad_enabled\":true}");
}
