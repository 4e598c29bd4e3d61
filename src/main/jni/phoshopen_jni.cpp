// phoshopen_jni: native image effects (OpenCV 4) behind psen.jni.LoadJni and psen.jni.LoadJniOrg.

#include <jni.h>

#include <algorithm>
#include <cctype>
#include <cstdio>
#include <functional>
#include <string>
#include <vector>

#include <opencv2/core.hpp>
#include <opencv2/imgcodecs.hpp>
#include <opencv2/imgproc.hpp>

typedef std::function<cv::Mat(const cv::Mat &)> Effect;

static std::string toStd(JNIEnv *env, jstring js)
{
	const char *chars = env->GetStringUTFChars(js, NULL);
	std::string s(chars);
	env->ReleaseStringUTFChars(js, chars);
	return s;
}

// Working file the next step writes to: "_temptre~." <-> "_temptre.", original -> "<name>_temptre.<ext>".
static std::string toggleName(const std::string &path)
{
	std::string s = path;
	size_t pos = s.rfind("_temptre~.");
	if (pos != std::string::npos) {
		s.erase(pos + 8, 1);
		return s;
	}
	pos = s.rfind("_temptre.");
	if (pos != std::string::npos) {
		s.insert(pos + 8, "~");
		return s;
	}
	pos = s.rfind('.');
	if (pos == std::string::npos)
		return s + "_temptre";
	s.insert(pos, "_temptre");
	return s;
}

// "<base>_temptre_loaded.<ext>", with any "_temptre" or "_temptre~" before the extension dropped from <base>.
static std::string loadedName(const std::string &path)
{
	size_t dot = path.rfind('.');
	std::string base = (dot == std::string::npos) ? path : path.substr(0, dot);
	std::string ext = (dot == std::string::npos) ? "" : path.substr(dot);
	const std::string tags[] = { "_temptre~", "_temptre" };
	for (const std::string &tag : tags) {
		if (base.size() >= tag.size() && base.compare(base.size() - tag.size(), tag.size(), tag) == 0) {
			base.erase(base.size() - tag.size());
			break;
		}
	}
	return base + "_temptre_loaded" + ext;
}

static bool readImage(const std::string &path, cv::Mat &img)
{
	img = cv::imread(path, cv::IMREAD_COLOR | cv::IMREAD_IGNORE_ORIENTATION);
	if (img.empty()) {
		fprintf(stderr, "phoshopen_jni: cannot read image %s\n", path.c_str());
		return false;
	}
	return true;
}

static void writeImage(const std::string &path, const cv::Mat &img)
{
	std::vector<int> params;
	size_t dot = path.rfind('.');
	std::string ext = (dot == std::string::npos) ? "" : path.substr(dot + 1);
	std::transform(ext.begin(), ext.end(), ext.begin(), ::tolower);
	if (ext == "jpg" || ext == "jpeg" || ext == "jpe") {
		params.push_back(cv::IMWRITE_JPEG_QUALITY);
		params.push_back(95);
	}
	cv::imwrite(path, img, params);
}

// Reads jpath, applies fx and writes the result to out; returns out, or jpath unchanged when it cannot be read.
static jstring apply(JNIEnv *env, jstring jpath, const std::string &out, const Effect &fx)
{
	cv::Mat img;
	if (!readImage(toStd(env, jpath), img))
		return jpath;
	writeImage(out, fx(img));
	return env->NewStringUTF(out.c_str());
}

// Writes to jout, or to the toggle name of jpath when jout is NULL.
static jstring process(JNIEnv *env, jstring jpath, jstring jout, const Effect &fx)
{
	return apply(env, jpath, jout ? toStd(env, jout) : toggleName(toStd(env, jpath)), fx);
}

static cv::Mat copyImage(const cv::Mat &img)
{
	return img;
}

static cv::Mat resizeTo(const cv::Mat &img, int w, int h)
{
	if (img.cols == w && img.rows == h)
		return img;
	cv::Mat out;
	int interp = (w <= img.cols && h <= img.rows) ? cv::INTER_AREA : cv::INTER_LINEAR;
	cv::resize(img, out, cv::Size(w, h), 0, 0, interp);
	return out;
}

static cv::Mat smooth(const cv::Mat &img, int n)
{
	cv::Mat out;
	cv::blur(img, out, cv::Size(n, n));
	return out;
}

static cv::Mat sharp(const cv::Mat &img)
{
	cv::Mat kernel = (cv::Mat_<float>(3, 3) << 0, -1, 0, -1, 5, -1, 0, -1, 0);
	cv::Mat out;
	cv::filter2D(img, out, -1, kernel);
	return out;
}

static cv::Mat brightly(const cv::Mat &img)
{
	cv::Mat out;
	img.convertTo(out, -1, 1.0, 40.0);
	return out;
}

static cv::Mat gray(const cv::Mat &img)
{
	cv::Mat g, out;
	cv::cvtColor(img, g, cv::COLOR_BGR2GRAY);
	cv::cvtColor(g, out, cv::COLOR_GRAY2BGR);
	return out;
}

static cv::Mat sepia(const cv::Mat &img)
{
	// Classic sepia matrix, rows and columns in BGR order.
	cv::Mat m = (cv::Mat_<float>(3, 3) <<
		0.131f, 0.534f, 0.272f,
		0.168f, 0.686f, 0.349f,
		0.189f, 0.769f, 0.393f);
	cv::Mat out;
	cv::transform(img, out, m);
	return out;
}

// Stretches each channel's min..max to 0..255.
static cv::Mat autoLevels(const cv::Mat &img)
{
	std::vector<cv::Mat> ch;
	cv::split(img, ch);
	for (cv::Mat &c : ch) {
		double lo, hi;
		cv::minMaxLoc(c, &lo, &hi);
		if (hi > lo) {
			double scale = 255.0 / (hi - lo);
			c.convertTo(c, -1, scale, -lo * scale);
		}
	}
	cv::Mat out;
	cv::merge(ch, out);
	return out;
}

// Negative angles turn clockwise, positive counter-clockwise, in quarter turns.
static cv::Mat rotation(const cv::Mat &img, int angle)
{
	cv::Mat out;
	switch (((angle % 360) + 360) % 360) {
	case 90:
		cv::rotate(img, out, cv::ROTATE_90_COUNTERCLOCKWISE);
		break;
	case 180:
		cv::rotate(img, out, cv::ROTATE_180);
		break;
	case 270:
		cv::rotate(img, out, cv::ROTATE_90_CLOCKWISE);
		break;
	default:
		out = img;
		break;
	}
	return out;
}

// The rectangle is clipped to the image; a box entirely outside keeps the whole image.
static cv::Mat crop(const cv::Mat &img, int x, int y, int w, int h)
{
	cv::Rect r = cv::Rect(x, y, w, h) & cv::Rect(0, 0, img.cols, img.rows);
	if (r.area() <= 0)
		return img;
	return img(r);
}

static cv::Size imageSize(JNIEnv *env, jstring jpath)
{
	cv::Mat img;
	if (!readImage(toStd(env, jpath), img))
		return cv::Size(0, 0);
	return img.size();
}

extern "C" {

// psen.jni.LoadJni: each effect writes the toggle name of the path it reads.

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_loadimg(JNIEnv *env, jobject, jstring path, jint w, jint h)
{
	return process(env, path, NULL, [=](const cv::Mat &img) { return resizeTo(img, w, h); });
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setSmooth(JNIEnv *env, jobject, jstring path, jint n)
{
	return process(env, path, NULL, [=](const cv::Mat &img) { return smooth(img, n); });
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setSepia(JNIEnv *env, jobject, jstring path)
{
	return process(env, path, NULL, sepia);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setGray(JNIEnv *env, jobject, jstring path)
{
	return process(env, path, NULL, gray);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setAutoEffect(JNIEnv *env, jobject, jstring path)
{
	return process(env, path, NULL, autoLevels);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setSharp(JNIEnv *env, jobject, jstring path)
{
	return process(env, path, NULL, sharp);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setResize(JNIEnv *env, jobject, jstring path, jint w, jint h)
{
	return process(env, path, NULL, [=](const cv::Mat &img) { return resizeTo(img, w, h); });
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setRotation(JNIEnv *env, jobject, jstring path, jint angle)
{
	return process(env, path, NULL, [=](const cv::Mat &img) { return rotation(img, angle); });
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setBrightly(JNIEnv *env, jobject, jstring path)
{
	return process(env, path, NULL, brightly);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJni_setClone(JNIEnv *env, jobject, jstring path)
{
	return apply(env, path, loadedName(toStd(env, path)), copyImage);
}

JNIEXPORT jint JNICALL Java_psen_jni_LoadJni_getWidth(JNIEnv *env, jobject, jstring path)
{
	return imageSize(env, path).width;
}

JNIEXPORT jint JNICALL Java_psen_jni_LoadJni_getHeight(JNIEnv *env, jobject, jstring path)
{
	return imageSize(env, path).height;
}

// psen.jni.LoadJniOrg: each effect writes the name given as the last argument.

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setSmooth(JNIEnv *env, jobject, jstring path, jint n, jstring newName)
{
	return process(env, path, newName, [=](const cv::Mat &img) { return smooth(img, n); });
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setSepia(JNIEnv *env, jobject, jstring path, jstring newName)
{
	return process(env, path, newName, sepia);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setGray(JNIEnv *env, jobject, jstring path, jstring newName)
{
	return process(env, path, newName, gray);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setAutoEffect(JNIEnv *env, jobject, jstring path, jstring newName)
{
	return process(env, path, newName, autoLevels);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setSharp(JNIEnv *env, jobject, jstring path, jstring newName)
{
	return process(env, path, newName, sharp);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setResize(JNIEnv *env, jobject, jstring path, jint w, jint h, jstring newName)
{
	return process(env, path, newName, [=](const cv::Mat &img) { return resizeTo(img, w, h); });
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setRotation(JNIEnv *env, jobject, jstring path, jint angle, jstring newName)
{
	return process(env, path, newName, [=](const cv::Mat &img) { return rotation(img, angle); });
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setBrightly(JNIEnv *env, jobject, jstring path, jstring newName)
{
	return process(env, path, newName, brightly);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setClone(JNIEnv *env, jobject, jstring path, jstring newName)
{
	return process(env, path, newName, copyImage);
}

JNIEXPORT jstring JNICALL Java_psen_jni_LoadJniOrg_setCrop(JNIEnv *env, jobject, jstring path, jint x, jint y, jint w, jint h, jstring newName)
{
	return process(env, path, newName, [=](const cv::Mat &img) { return crop(img, x, y, w, h); });
}

}
