/*
 * Renders planar YUV 4:2:0 video frames with OpenGL ES 2.0, either as the flat source picture or
 * through one of several meshes built from HbxFishEye vertex data. A producer thread hands frames
 * to setYuv420pData, which copies the Y, U and V planes into direct buffers under YUV_LOCK. On the
 * GL thread, onDrawFrame uploads those planes as three luminance textures, and a fragment shader
 * converts them to RGB. initVertexData must run before anything is drawn: it builds every mesh and
 * picks a default show type. onChangeShowType points mTriangleVertice at the chosen mesh and sets
 * its projection, and each frame onTransform rebuilds the model matrix from the shared gesture
 * fields and multiplies projection, view and model into the MVP.
 */
package com.garsavex.medialib;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.Hjni.HbxFishEye;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRenderOpenGlYuv implements GLSurfaceView.Renderer {

    static String TAG = "VideoRenderOpenGlYuv";

    private byte[] yBytes;
    private byte[] uBytes;
    private byte[] vBytes;

    /**
     * Direct buffers holding one frame's Y, U and V planes, written by setYuv420pData and read by
     * onDrawFrame, always under YUV_LOCK; a null yBuffer means no frame is ready and drawing is
     * skipped.
     */
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;

    /**
     * Show-type codes compared against videoShowType; each one selects a mesh, a projection, a
     * per-frame transform and, in drawPoints, a primitive type.
     */
    public static final int VIDEO_SHOW_TYPE_SRC_PLANE = 1;
    public static final int VIDEO_SHOW_TYPE_SRC_CIRCLE = 2;
    public static final int VIDEO_SHOW_TYPE_PLANE1 = 3;
    public static final int VIDEO_SHOW_TYPE_CYLINDER = 4;
    public static final int VIDEO_SHOW_TYPE_SPHERE = 5;
    public static final int VIDEO_SHOW_TYPE_2_SCREEN = 6;
    public static final int VIDEO_SHOW_TYPE_4_SCREEN = 7;
    public static final int VIDEO_SHOW_TYPE_END = VIDEO_SHOW_TYPE_4_SCREEN;
    /**
     * -1 means no mesh is selected; onChangeShowType returns early when asked for the type already
     * set here, so initVertexData and release reset it to -1 to force the next switch to run.
     */
    int videoShowType = -1;

    private final int circleDegCount = 180;
    /**
     * One centre vertex plus 181 rim vertices; the rim runs from angle 0 back to 2π so the
     * triangle fan closes on itself.
     */
    private final int circleVertexCount = circleDegCount + 2;

    private int mCameraId;
    private int mProgram;
    private FloatBuffer mTriangleVertice;
    /**
     * Vertex count of the active mesh, always limit() / 5 because every vertex is five floats (x,
     * y, z, u, v).
     */
    private int mTriangleVerticesCount;

    private static final int FLOAT_SIZE_BYTES = 4;
    /**
     * Interleaved layout: position uses floats 0 to 2 and texture coordinates use floats 3 to 4,
     * so each vertex takes 5 × 4 = 20 bytes.
     */
    private static final int TRIANGLE_VERTICES_DATA_STRIDE_BYTES = 5 * FLOAT_SIZE_BYTES;
    private static final int TRIANGLE_VERTICES_DATA_POS_OFFSET = 0;
    private static final int TRIANGLE_VERTICES_DATA_UV_OFFSET = 3;

    private FloatBuffer mVerticeDataPlane1;
    private FloatBuffer mVerticeDataCylinder;
    private FloatBuffer mVerticeDataSrc;
    private FloatBuffer mVerticeDataCircel;
    private FloatBuffer mVerticeDataScreen2;

    /**
     * Factor applied to the y of each vertex in the PLANE1 mesh only; initVertexData builds the
     * 2-screen mesh before this scaling.
     */
    private static final float mHeightScale = 1.2f;

    private int mFrameWidth = 1920;
    private int mFrameHeight = 1080;
    /**
     * Holds the four corners of the full-screen quad (4 vertices × 5 floats), in triangle-strip
     * order.
     */
    private float[] mTriangleVerticesDataSrcPlane = new float[4 * 5];

    /**
     * Guards the frame buffers and frame size, which the producer thread and the GL thread both
     * touch.
     */
    private final Object YUV_LOCK = new Object();

    private int maPositionHandle;
    private int maTextureHandle;
    private int muMVPMatrixHandle;

    /**
     * Multiplies each position by the MVP matrix chosen in onDrawFrame and passes the texture
     * coordinate through unchanged.
     */
    private final String mVertexShader =
            "uniform mat4 uMVPMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec2 aTextureCoord;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "  gl_Position = uMVPMatrix * aPosition;\n" +
                    "  vTextureCoord = aTextureCoord;\n" +
                    "}\n";

    /**
     * Samples Y, U and V at the same normalized coordinate, so the half-size chroma textures still
     * cover the whole picture. Chroma is centred by subtracting 0.5. The mat3 is built column by
     * column, which gives R = Y + 1.13983·V, G = Y − 0.39465·U − 0.58060·V and B = Y + 2.03211·U.
     */
    private final String mFragmentShader =
            "uniform sampler2D SamplerY;\n" +
                    "uniform sampler2D SamplerU;\n" +
                    "uniform sampler2D SamplerV;\n" +
                    "varying lowp vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "mediump vec3 yuv;\n" +
                    "lowp vec3 rgb;\n" +
                    "yuv.x = texture2D(SamplerY, vTextureCoord).r;\n" +
                    "yuv.y = texture2D(SamplerU, vTextureCoord).r - 0.5;\n" +
                    "yuv.z = texture2D(SamplerV, vTextureCoord).r - 0.5;\n" +
                    "rgb = mat3(1,1,1,\n" +
                    "0,-0.39465,2.03211,\n" +
                    "1.13983,-0.58060,0) * yuv;\n" +
                    "gl_FragColor = vec4(rgb, 1);\n" +
                    "}\n";

    VideoRenderOpenGlYuv() {
    }

    /**
     * Sets nearest filtering and edge clamping. These settings matter because the textures have no
     * mipmaps and their sizes need not be powers of two, which ES 2.0 only samples under these
     * settings.
     */
    private void bindTexture(int texture) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Issues the draw call for single-view types. SRC_PLANE is a 4-vertex strip and SRC_CIRCLE is
     * a fan around its centre vertex, while the other meshes are plain triangle lists. The
     * 4-screen layout is drawn in onDrawFrame instead, with its own viewports.
     */
    private void drawPoints() {
        if (videoShowType == VIDEO_SHOW_TYPE_SRC_PLANE) {
            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mTriangleVerticesCount);
        } else if (videoShowType == VIDEO_SHOW_TYPE_SRC_CIRCLE) {
            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, mTriangleVerticesCount);
        } else if (videoShowType == VIDEO_SHOW_TYPE_PLANE1) {
            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mTriangleVerticesCount);
        } else if (videoShowType == VIDEO_SHOW_TYPE_CYLINDER) {
            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mTriangleVerticesCount);
        } else if (videoShowType == VIDEO_SHOW_TYPE_SPHERE) {
            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mTriangleVerticesCount);
        } else if (videoShowType == VIDEO_SHOW_TYPE_2_SCREEN) {
            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mTriangleVerticesCount);
        }

    }

    /**
     * Builds the 2-screen mesh from two shifted copies of the plane mesh. The first copy has each
     * x doubled plus 1 and each y raised by degPerLine. The second copy has each x doubled minus 1
     * and each y lowered by degPerLine. For example, with mAngel {0, 180}, degPerLine is 0.5, so a
     * vertex at (0.2, 0) becomes (1.4, 0.5) and (−0.6, −0.5).
     */
    private void initVertexDataScreen2(float[] vtsPane1) {
        float[] mAngel = this.mAngel;
        final float degPerLine = (mAngel[1] - mAngel[0]) / 360;

        // Twice the length of the input, because it holds both copies back to back.
        float[] vs = new float[vtsPane1.length * 2];
        System.arraycopy(vtsPane1, 0, vs, 0, vtsPane1.length);
        for (int i = 0, k = 0; k < vtsPane1.length / 5; i += 5, k++) {
            // The u and v floats of each vertex keep their copied values; only x and y are
            // changed.
            vs[i] = vtsPane1[i] * 2 + 1.0f;
            vs[i + 1] += degPerLine;  // y值增加偏移角
        }
        // Fills the second half from the untouched input, so the edits to the first half do not
        // carry over.
        System.arraycopy(vtsPane1, 0, vs, vtsPane1.length, vtsPane1.length);
        for (int i = 0, k = 0; k < vtsPane1.length / 5; i += 5, k++) {
            vs[vtsPane1.length + i] = vtsPane1[i] * 2 - 1.0f;
            vs[vtsPane1.length + i + 1] -= degPerLine;  // y值减偏移角
        }

        mVerticeDataScreen2 = ByteBuffer.allocateDirect(vs.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vs);
        mVerticeDataScreen2.position(0);
    }

    /**
     * Builds a textured disc as a triangle fan: vertex 0 is the centre, sampling texture (0.5,
     * 0.5), and then come 181 rim points on the unit circle.
     */
    private void initVertexDataSrcCircle() {
        float[] mVerticeData = new float[3 * circleVertexCount + 2 * circleVertexCount];

        mVerticeData[0] = 0;
        mVerticeData[1] = 0;
        mVerticeData[2] = 0;
        mVerticeData[3] = 0.5f;
        mVerticeData[4] = 0.5f;

        // Height-to-width ratio of the frame. For 1920×1080 it is 0.5625, so rim u ranges from
        // 0.21875 to 0.78125 and the sampled region is a circle in pixels rather than an ellipse.
        float tempScale = mFrameHeight * 1.0f / mFrameWidth;
        for (int i = 0, k = 0; k < circleVertexCount - 1; i += 5, k++) {
            // k runs from 0 to 180, so rate goes from 0 to 1 and the last rim point repeats the
            // first one at 2π.
            float rate = ((float) k) / (circleVertexCount - 2);
            float radian = rate * (2 * (float) Math.PI);
            float cx = (float) Math.cos(radian);
            float cy = (float) Math.sin(radian);
            mVerticeData[i + 5] = cx;
            mVerticeData[i + 6] = cy;
            mVerticeData[i + 7] = 0;
            // 根据宽高比调整x值
            mVerticeData[i + 8] = cx * 1.0f / 2 * tempScale + 0.5f;  // 将圆从[-1, 1]映射到[0, 1]
            // v is flipped because texture row 0 is the top of the image while GL's y axis points
            // up; cy = 1 therefore samples v = 0.
            mVerticeData[i + 9] = 1.0f - (cy * 1.0f / 2 + 0.5f);
        }

        mVerticeDataCircel = ByteBuffer.allocateDirect(mVerticeData.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mVerticeData);
        mVerticeDataCircel.position(0);
    }

    private void initVertexDataSrcPlane() {
        // Full-viewport quad in x, y, z, u, v order. Bottom corners take v = 1 and top corners
        // take v = 0, so the image appears upright.
        float[] mVerticeData = {
                -1.f, -1.f, 0, 0.f, 1.f,
                1.f, -1.f, 0, 1.f, 1.f,
                -1.f, 1.f, 0, 0.f, 0.f,
                1.f, 1.f, 0, 1.f, 0.f,
        };

        System.arraycopy(mVerticeData, 0, mTriangleVerticesDataSrcPlane, 0, mTriangleVerticesDataSrcPlane.length);
        mVerticeDataSrc = ByteBuffer.allocateDirect(mTriangleVerticesDataSrcPlane.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mVerticeDataSrc.put(mTriangleVerticesDataSrcPlane);
        mVerticeDataSrc.position(0);
    }

    private void onChangeShowTypeTo2Screen() {
        // If the mesh is missing (a plain camera, or a failed fetch), the type stays unchanged.
        if (videoShowType == VIDEO_SHOW_TYPE_2_SCREEN || mVerticeDataScreen2 == null) {
            return;
        }
        mTriangleVertice = mVerticeDataScreen2;
        mTriangleVerticesCount = mTriangleVertice.limit() / 5;
        float[] mAngel = this.mAngel;
        // Twice degPerLine from initVertexDataScreen2, so the ortho range ±zeroRange spans the
        // ±degPerLine offset the two copies were shifted by.
        float zeroRange = (mAngel[1] - mAngel[0]) / 180;  // 0值范围
        Matrix.setIdentityM(projectionMatrixs[0], 0);
        // On the shorter screen axis the ortho range is −1 to 1, and on the longer axis it is
        // ±zeroRange.
        if (mWidth > 0 && mHeight > 0) {
            if (mWidth > mHeight) {  // 横屏
                Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -zeroRange, zeroRange, -100, 100);
            } else {
                Matrix.orthoM(projectionMatrixs[0], 0, -zeroRange, zeroRange, -1, 1, -100, 100);
            }
        }
        videoShowType = VIDEO_SHOW_TYPE_2_SCREEN;
    }

    private int[] mTextureYUV = new int[3];

    private float[] mAngel = new float[2];

    private int mCameraType = -1; // -1 未初始化 0是普通摄像头
    private int mWidth = 1920;
    private int mHeight = 1080;

    int mCurrentScreen = 0;
    private static final int SCREEN_COUNT = 5;
    /**
     * Lays the source quad out as four tiles, shifted by ±0.6 and scaled by 2.5. All four MVPs are
     * computed here because each frame onTransform only rebuilds the one for mCurrentScreen.
     */
    private void onChangeShowTypeTo4Screen() {
        if (videoShowType == VIDEO_SHOW_TYPE_4_SCREEN || mVerticeDataSrc == null) {
            return;
        }

        shiftXs[0] = 0.6f;
        shiftYs[0] = 0.6f;
        shiftXs[1] = -0.6f;
        shiftYs[1] = 0.6f;
        shiftXs[2] = 0.6f;
        shiftYs[2] = -0.6f;
        shiftXs[3] = -0.6f;
        shiftYs[3] = -0.6f;

        mTriangleVertice = mVerticeDataSrc;
        mTriangleVerticesCount = mTriangleVertice.limit() / 5;
        // Covers indices 0 to 3; index 4 of the SCREEN_COUNT-sized arrays is not used by this
        // layout.
        for (int i = 0; i < SCREEN_COUNT - 1; i++) {
            Matrix.orthoM(projectionMatrixs[i], 0, -1, 1, -1, 1, -100, 100);
            Matrix.scaleM(modelMatrixs[i], 0, 2.5f, 2.5f, 2.5f);
            Matrix.translateM(modelMatrixs[i], 0, shiftXs[i], shiftYs[i], 0f);
            // Matrix.multiplyMM is applied twice, giving mvp = projection × view × model, the
            // order the vertex shader expects.
            Matrix.multiplyMM(mvpMatrixs[i], 0, viewMatrixs[i], 0, modelMatrixs[i], 0);
            Matrix.multiplyMM(mvpMatrixs[i], 0, projectionMatrixs[i], 0, mvpMatrixs[i], 0);
        }
        videoShowType = VIDEO_SHOW_TYPE_4_SCREEN;
    }

    /**
     * Dispatches on videoShowType to build the model matrix, then forms that screen's MVP.
     * onDrawFrame resets the model matrix to identity first, so gesture values are applied fresh
     * each frame rather than piling up.
     */
    private synchronized void onTransform(int screen) {
        if (videoShowType == VIDEO_SHOW_TYPE_SRC_PLANE) {
            onTransformSrcPlane();
        } else if (videoShowType == VIDEO_SHOW_TYPE_SRC_CIRCLE) {
            onTransformSrcCircle();
        } else if (videoShowType == VIDEO_SHOW_TYPE_PLANE1) {
            onTransformPlane1();
        } else if (videoShowType == VIDEO_SHOW_TYPE_CYLINDER) {
            onTransformCylinder();
        } else if (videoShowType == VIDEO_SHOW_TYPE_SPHERE) {
            onTransformSphere();
        } else if (videoShowType == VIDEO_SHOW_TYPE_2_SCREEN) {
            onTransform2Screen();
        } else if (videoShowType == VIDEO_SHOW_TYPE_4_SCREEN) {
            onTransform4Screen();
        }
        Matrix.multiplyMM(mvpMatrixs[screen], 0, viewMatrixs[screen], 0, modelMatrixs[screen], 0);
        Matrix.multiplyMM(mvpMatrixs[screen], 0, projectionMatrixs[screen], 0, mvpMatrixs[screen], 0);
    }
    float scaleFactor = 1.0f;

    // 索引reflects第几个屏幕
    private float[][] stMatrixs = new float[SCREEN_COUNT][16];
    private float[][] mvpMatrixs = new float[SCREEN_COUNT][16];
    /**
     * Rebuilds all mesh data for a camera and picks the default view: SRC_PLANE for a plain
     * camera, or 2_SCREEN when fisheye vertices are available. It drops any buffered frame, so
     * onDrawFrame draws nothing until the next setYuv420pData call.
     */
    public void initVertexData(int cameraId, int type, int vertext, int pointCount) {
        // Taken so that the producer thread never sees a frame buffer half-reset.
        synchronized (YUV_LOCK) {
            if (yBuffer != null) {
                yBuffer.clear();
                yBuffer = null;
            }

            if (vBuffer != null) {
                vBuffer.clear();
                vBuffer = null;
            }

            if (yBuffer != null) {
                yBuffer.clear();
                yBuffer = null;
            }
        }
        // 原始点数据
        if (mVerticeDataSrc != null) {
            mVerticeDataSrc.clear();
            mVerticeDataSrc = null;
        }
        // 展开图点数据
        if (mVerticeDataScreen2 != null) {
            mVerticeDataScreen2.clear();
            mVerticeDataScreen2 = null;
        }
        // 平面点数据
        if (mVerticeDataPlane1 != null) {
            mVerticeDataPlane1.clear();
            mVerticeDataPlane1 = null;
        }
        // 实心圆点数据
        if (mVerticeDataCircel != null) {
            mVerticeDataCircel.clear();
            mVerticeDataCircel = null;
        }
        // 柱面点数据
        if (mVerticeDataCylinder != null) {
            mVerticeDataCylinder.clear();
            mVerticeDataCylinder = null;
        }
        // The source quad and disc do not depend on the camera, so they are always rebuilt.
        initVertexDataSrcPlane();
        initVertexDataSrcCircle();
        // Forces the onChangeShowType calls below to run even if the type being requested matches
        // the old one.
        videoShowType = -1;

        mCameraId = cameraId;
        // mCameraType is assigned after the switch here. Either branch of onChangeShowType still
        // reaches the source plane, because SRC_PLANE is the type being requested.
        if (type == 0 || cameraId == 0) {
            onChangeShowType(VIDEO_SHOW_TYPE_SRC_PLANE);
            mCameraType = type;
            return;
        }

        // The last argument picks the mesh variant; 0 here feeds the plane and 2-screen meshes,
        // and 1 below feeds the cylinder.
        float[] vtsPane1 = HbxFishEye.GetVertext(cameraId, vertext, pointCount, 0);
        // With no fisheye vertices, the camera is treated as plain: type 0 makes onChangeShowType
        // keep to the source plane.
        if (vtsPane1 == null) {
            onChangeShowType(VIDEO_SHOW_TYPE_SRC_PLANE);
            mCameraType = 0;
            return;
        }

        // Must be read before initVertexDataScreen2, which derives its y offset from these two
        // values.
        mAngel = HbxFishEye.GetAngel();
        initVertexDataScreen2(vtsPane1);
        // Index 1 of each 5-float vertex is y; this scaling happens after the 2-screen copy, so
        // only the PLANE1 mesh is stretched.
        for (int i = 1; i < vtsPane1.length; i += 5) {
            vtsPane1[i] *= mHeightScale;
        }
        mVerticeDataPlane1 = ByteBuffer.allocateDirect(vtsPane1.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vtsPane1);
        mVerticeDataPlane1.position(0);

        float[] vtsCylinder = HbxFishEye.GetVertext(cameraId, vertext, pointCount, 1);
        mVerticeDataCylinder = ByteBuffer.allocateDirect(vtsCylinder.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vtsCylinder);
        mVerticeDataCylinder.position(0);

        // Set before switching, because onChangeShowType reads mCameraType to decide whether
        // fisheye views are allowed.
        mCameraType = type;
        onChangeShowType(VIDEO_SHOW_TYPE_2_SCREEN);
    }

    /**
     * 设置视屏显示类型
     */
    void onChangeShowType(int type) {
        // Returning here keeps the current zoom, shifts and rotation when the same type is
        // requested again.
        if (type == videoShowType) {
            return;
        }
        mCurrentScreen = 0;

        // Every gesture value and matrix is reset, so a new view always starts unzoomed and
        // centred.
        scaleFactor = 1.0f;
        shiftX = 0.0f;
        shiftY = 0.0f;
        rotateAngleX = 0.0f;
        rotateAngleY = 0.0f;
        rotateAngleZ = 0.0f;
        // 位移重置
        for (int i = 0; i < SCREEN_COUNT; i++) {
            shiftXs[i] = 0.0f;
            shiftYs[i] = 0.0f;
        }

        for (int i = 0; i < SCREEN_COUNT; i++) {
            Matrix.setIdentityM(mvpMatrixs[i], 0);
            Matrix.setIdentityM(stMatrixs[i], 0);
            Matrix.setIdentityM(viewMatrixs[i], 0);
            Matrix.setIdentityM(modelMatrixs[i], 0);
            Matrix.setIdentityM(projectionMatrixs[i], 0);
        }

        // A plain camera, or camera id 0, always gets the source plane, whatever type was
        // requested.
        if (mCameraType == 0 || mCameraId == 0) {
            onChangeShowTypeToSrcPLane();
            return;
        }

        if (type == VIDEO_SHOW_TYPE_SRC_PLANE) {
            onChangeShowTypeToSrcPLane();
        } else if (type == VIDEO_SHOW_TYPE_SRC_CIRCLE) {
            onChangeShowTypeToSrcCircle();
        } else if (type == VIDEO_SHOW_TYPE_PLANE1) {
            onChangeShowTypeToPlane1();
        } else if (type == VIDEO_SHOW_TYPE_CYLINDER) {
            // Set before the switch method because it writes no rotation of its own;
            // onTransformCylinder reads this 10° tilt each frame.
            rotateAngleX = 10.0f;
            onChangeShowTypeToCylinder();
        } else if (type == VIDEO_SHOW_TYPE_2_SCREEN) {
            onChangeShowTypeTo2Screen();
        } else if (type == VIDEO_SHOW_TYPE_4_SCREEN) {
            onChangeShowTypeTo4Screen();
        }
    }

    void onChangeShowTypeToCylinder() {
        if (videoShowType == VIDEO_SHOW_TYPE_CYLINDER || mVerticeDataCylinder == null) {
            return;
        }
        mTriangleVertice = mVerticeDataCylinder;
        mTriangleVerticesCount = mTriangleVertice.limit() / 5;
        if (mWidth > 0 && mHeight > 0) {
            // Ratio of the longer side to the shorter. For 1920×1080 it is 1.777…, so x spans
            // ±1.78 and y spans ±1, which keeps circles round.
            float max = Math.max(mWidth, mHeight);
            float min = Math.min(mWidth, mHeight);
            float scale = max / min;
            if (mWidth > mHeight) {  // 横屏
                Matrix.orthoM(projectionMatrixs[0], 0, -scale, scale, -1, 1, -100, 100);
            } else {
                Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -scale, scale, -100, 100);
            }
        }
        // scaleFactor was just reset to 1, so the cylinder starts at 0.7 zoom.
        scaleFactor *= 0.7;
        videoShowType = VIDEO_SHOW_TYPE_CYLINDER;
    }

    void onChangeShowTypeToPlane1() {
        if (videoShowType == VIDEO_SHOW_TYPE_PLANE1 || mVerticeDataPlane1 == null) {
            return;
        }
        mTriangleVertice = mVerticeDataPlane1;
        mTriangleVerticesCount = mTriangleVertice.limit() / 5;
        // The landscape range narrows y to ±1/scale, so with 1920×1080 y spans ±0.5625 and the
        // mesh fills the full width.
        Matrix.setIdentityM(projectionMatrixs[0], 0);
        if (mWidth > 0 && mHeight > 0) {
            float max = Math.max(mWidth, mHeight);
            float min = Math.min(mWidth, mHeight);
            float scale = max / min;
            if (mWidth > mHeight) {  // 横屏
                Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -1 / scale, 1 / scale, -100, 100);
            } else {
                Matrix.orthoM(projectionMatrixs[0], 0, -1 / scale, 1 / scale, -1, 1, -100, 100);
            }
        }
        videoShowType = VIDEO_SHOW_TYPE_PLANE1;
    }

    void onChangeShowTypeToSrcCircle() {
        if (videoShowType == VIDEO_SHOW_TYPE_SRC_CIRCLE || mVerticeDataCircel == null) {
            return;
        }
        mTriangleVertice = mVerticeDataCircel;
        mTriangleVerticesCount = mTriangleVertice.limit() / 5;
        if (mWidth > 0 && mHeight > 0) {
            float max = Math.max(mWidth, mHeight);
            float min = Math.min(mWidth, mHeight);
            float scale = max / min;
            if (mWidth > mHeight) {  // 横屏
                Matrix.orthoM(projectionMatrixs[0], 0, -scale, scale, -1, 1, -100, 100);
            } else {
                Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -scale, scale, -100, 100);
            }
        }
        videoShowType = VIDEO_SHOW_TYPE_SRC_CIRCLE;
    }

    void onChangeShowTypeToSrcPLane() {
        if (videoShowType == VIDEO_SHOW_TYPE_SRC_PLANE || mVerticeDataSrc == null) {
            return;
        }
        mTriangleVertice = mVerticeDataSrc;
        mTriangleVerticesCount = mTriangleVertice.limit() / 5;
        // A −1 to 1 ortho in both axes is the identity mapping, so the quad stretches to fill
        // whatever aspect the viewport has.
        Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -1, 1, -100, 100);
        videoShowType = VIDEO_SHOW_TYPE_SRC_PLANE;
    }

    private float[][] viewMatrixs = new float[SCREEN_COUNT][16];
    private float[][] modelMatrixs = new float[SCREEN_COUNT][16];


    private float[][] projectionMatrixs = new float[SCREEN_COUNT][16];

    @Override
    public void onDrawFrame(GL10 gl) {
        // Nothing is drawn before initVertexData sets mCameraType or before the first frame
        // arrives.
        if (mCameraType == -1 || yBuffer == null || uBuffer == null || vBuffer == null) {
            return;
        }

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Only the current screen's model and MVP are rebuilt here; in 4-screen mode the other
        // tiles keep the MVPs computed in onChangeShowTypeTo4Screen.
        int screen = mCurrentScreen;
        if (screen >= 0) {
            Matrix.setIdentityM(stMatrixs[screen], 0);
            Matrix.setIdentityM(modelMatrixs[screen], 0);
            onTransform(screen);
        }
        synchronized (YUV_LOCK) {
            // Checked again under the lock, because setFrameInfo or initVertexData may have
            // dropped the buffers after the first check.
            if (mCameraType == -1 || yBuffer == null || uBuffer == null || vBuffer == null) {
                return;
            }

            yBuffer.position(0);
            uBuffer.position(0);
            vBuffer.position(0);

            // onSurfaceCreated leaves texture unit 2 active. Each bind here therefore swaps unit
            // 2's binding just to upload, and binding V last restores unit 2's own texture, while
            // units 0 and 1 keep Y and U from onSurfaceCreated.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureYUV[0]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,
                    0,
                    GLES20.GL_LUMINANCE,
                    mFrameWidth,
                    mFrameHeight,
                    0,
                    GLES20.GL_LUMINANCE,
                    GLES20.GL_UNSIGNED_BYTE,
                    yBuffer);

            // U Texture -> 1
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureYUV[1]);
            // Chroma planes are half width and half height. For 1920×1080 each is 960×540,
            // matching the buffer sizes in setYuv420pData.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,
                    0,
                    GLES20.GL_LUMINANCE,
                    mFrameWidth / 2,
                    mFrameHeight / 2,
                    0,
                    GLES20.GL_LUMINANCE,
                    GLES20.GL_UNSIGNED_BYTE,
                    uBuffer);

            // V Texture -> 2
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureYUV[2]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,
                    0,
                    GLES20.GL_LUMINANCE,
                    mFrameWidth / 2,
                    mFrameHeight / 2,
                    0,
                    GLES20.GL_LUMINANCE,
                    GLES20.GL_UNSIGNED_BYTE,
                    vBuffer);

        }
        // The 4-screen layout draws the source quad once per tile, each time with its own MVP and
        // a quarter-size viewport.
        if (videoShowType == VIDEO_SHOW_TYPE_4_SCREEN) {
            for (int i = 0; i < SCREEN_COUNT - 1; i++) {
                // glVertexAttribPointer reads from the buffer's current position, so the position
                // is set to float 0 for xyz and then to float 3 for uv. Both use the 20-byte
                // stride.
                mTriangleVertice.position(TRIANGLE_VERTICES_DATA_POS_OFFSET);
                GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false,
                        TRIANGLE_VERTICES_DATA_STRIDE_BYTES, mTriangleVertice);
                ShaderUtil.checkGlError("glVertexAttribPointer maPosition");
                GLES20.glEnableVertexAttribArray(maPositionHandle);
                ShaderUtil.checkGlError("glEnableVertexAttribArray maPositionHandle");

                mTriangleVertice.position(TRIANGLE_VERTICES_DATA_UV_OFFSET);
                GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false,
                        TRIANGLE_VERTICES_DATA_STRIDE_BYTES, mTriangleVertice);
                ShaderUtil.checkGlError("glVertexAttribPointer maTextureHandle");
                GLES20.glEnableVertexAttribArray(maTextureHandle);
                ShaderUtil.checkGlError("glEnableVertexAttribArray maTextureHandle");
                GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mvpMatrixs[i], 0);
                int index = i;
                int tempWidth = index % 2;
                int w = tempWidth * mWidth / 2;
                // With tile i, column = i % 2 and row = i / 2, so the origins are (0,0), (W/2,0),
                // (0,H/2) and (W/2,H/2), in GL's bottom-left coordinates.
                int h = index < 2 ? 0 : 1 * mHeight / 2;
                GLES20.glViewport(w, h, mWidth / 2, mHeight / 2);
                // Draws a triangle strip, which matches the 4-vertex quad this mode uses.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mTriangleVerticesCount);
            }
        } else {
            mTriangleVertice.position(TRIANGLE_VERTICES_DATA_POS_OFFSET);
            GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false,
                    TRIANGLE_VERTICES_DATA_STRIDE_BYTES, mTriangleVertice);
            ShaderUtil.checkGlError("glVertexAttribPointer maPosition");
            GLES20.glEnableVertexAttribArray(maPositionHandle);
            ShaderUtil.checkGlError("glEnableVertexAttribArray maPositionHandle");

            mTriangleVertice.position(TRIANGLE_VERTICES_DATA_UV_OFFSET);
            GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false,
                    TRIANGLE_VERTICES_DATA_STRIDE_BYTES, mTriangleVertice);
            ShaderUtil.checkGlError("glVertexAttribPointer maTextureHandle");
            GLES20.glEnableVertexAttribArray(maTextureHandle);
            ShaderUtil.checkGlError("glEnableVertexAttribArray maTextureHandle");
            GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mvpMatrixs[0], 0);
            drawPoints();
        }
        ShaderUtil.checkGlError("glDrawArrays");
        // Blocks until the GPU has finished this frame.
        GLES20.glFinish();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mWidth = width;
        mHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        float[] mAngel = this.mAngel;
        float zeroRange = (mAngel[1] - mAngel[0]) / 180;  // 0值范围
        // 2_SCREEN uses the angle-based range, PLANE1 narrows the shorter axis, and SRC_PLANE
        // stays at −1 to 1.
        int index = mCurrentScreen;
        if (videoShowType == VIDEO_SHOW_TYPE_SRC_PLANE) {

            Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -1, 1, -100, 100);
        } else if (videoShowType == VIDEO_SHOW_TYPE_PLANE1) {
            if (mWidth > 0 && mHeight > 0) {
                float max = Math.max(mWidth, mHeight);
                float min = Math.min(mWidth, mHeight);
                float scale = max / min;
                if (mWidth > mHeight) {  // 横屏
                    Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -1 / scale, 1 / scale, -100, 100);
                } else {
                    Matrix.orthoM(projectionMatrixs[0], 0, -1 / scale, 1 / scale, -1, 1, -100, 100);
                }
            }

        } else if (videoShowType == VIDEO_SHOW_TYPE_2_SCREEN) {
            if (mWidth > 0 && mHeight > 0) {
                if (mWidth > mHeight) {  // 横屏
                    Matrix.orthoM(projectionMatrixs[0], 0, -1, 1, -zeroRange, zeroRange, -100, 100);
                } else {
                    Matrix.orthoM(projectionMatrixs[0], 0, -zeroRange, zeroRange, -1, 1, -100, 100);
                }
            }
        } else {
            if (mWidth > 0 && mHeight > 0) {
                float max = Math.max(mWidth, mHeight);
                float min = Math.min(mWidth, mHeight);
                float scale = max / min;
                if (mWidth > mHeight) {  // 横屏
                    Matrix.orthoM(projectionMatrixs[index], 0, -scale, scale, -1, 1, -100, 100);
                } else {
                    Matrix.orthoM(projectionMatrixs[index], 0, -1, 1, -scale, scale, -100, 100);
                }
            }
        }

    }
    float shiftXs[] = new float[5];
    float shiftYs[] = new float[5];
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // If linking fails, setup stops early and the handles keep their previous values. A
        // missing attribute or uniform throws instead.
        mProgram = ShaderUtil.createProgram(mVertexShader, mFragmentShader);
        if (mProgram == 0) {
            return;
        }
        GLES20.glUseProgram(mProgram);
        ShaderUtil.checkGlError("glUseProgram");
        maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        ShaderUtil.checkGlError("glGetAttribLocation aPosition");
        if (maPositionHandle == -1) {
            throw new RuntimeException("Could not get attrib location for aPosition");
        }
        maTextureHandle = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        ShaderUtil.checkGlError("glGetAttribLocation aTextureCoord");
        if (maTextureHandle == -1) {
            throw new RuntimeException("Could not get attrib location for aTextureCoord");
        }

        muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        ShaderUtil.checkGlError("glGetUniformLocation uMVPMatrix");
        if (muMVPMatrixHandle == -1) {
            throw new RuntimeException("Could not get attrib location for uMVPMatrix");
        }


        int muSamplerY = GLES20.glGetUniformLocation(mProgram, "SamplerY");
        ShaderUtil.checkGlError("glGetUniformLocation SamplerY");
        if (muSamplerY == -1) {
            throw new RuntimeException("Could not get attrib location for SamplerY");
        }

        int muSamplerU = GLES20.glGetUniformLocation(mProgram, "SamplerU");
        ShaderUtil.checkGlError("glGetUniformLocation SamplerU");
        if (muSamplerU == -1) {
            throw new RuntimeException("Could not get attrib location for SamplerU");
        }

        int muSamplerV = GLES20.glGetUniformLocation(mProgram, "SamplerV");
        ShaderUtil.checkGlError("glGetUniformLocation SamplerV");
        if (muSamplerV == -1) {
            throw new RuntimeException("Could not get attrib location for SamplerV");
        }

        // One texture per plane; the samplers are tied to units 0, 1 and 2 below, matching the
        // order in which onDrawFrame uploads.
        GLES20.glGenTextures(3, mTextureYUV, 0);


        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        bindTexture(mTextureYUV[0]);
        GLES20.glUniform1i(muSamplerY, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        bindTexture(mTextureYUV[1]);
        GLES20.glUniform1i(muSamplerU, 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        bindTexture(mTextureYUV[2]);
        GLES20.glUniform1i(muSamplerV, 2);
        // Depth testing goes with the depth clear in onDrawFrame, so 3D meshes such as the
        // cylinder hide their far side.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);


    }

    /* ======================= 手势方法 ============================ */

    float shiftX;
    float shiftY;
    float distanceX;
    float rotateAngleX;
    float rotateAngleY;
    float rotateAngleZ;

    /**
     * 原始平面
     */
    void onTransformSrcPlane() {
        // Matrix ops post-multiply, so a vertex is rotated about Y, then about X, then scaled, and
        // translated last.
        Matrix.translateM(modelMatrixs[0], 0, shiftX,  shiftY, 0.0f);
        Matrix.scaleM(modelMatrixs[0], 0, scaleFactor, scaleFactor, scaleFactor);
        Matrix.rotateM(modelMatrixs[0], 0, rotateAngleX, 1f, 0f, 0f);
        Matrix.rotateM(modelMatrixs[0], 0, rotateAngleY, 0f, 1f, 0f);
    }

    /**
     * 原始圆形
     */
    void onTransformSrcCircle() {
        Matrix.scaleM(modelMatrixs[0], 0, scaleFactor, scaleFactor, scaleFactor);
        Matrix.rotateM(modelMatrixs[0], 0, rotateAngleZ, 0f, 0f, 1f);
    }

    /**
     * 平面1
     */
    void onTransformPlane1() {
        // Zoom here is kept at 1 or more, so the plane never shrinks below the viewport.
        if (scaleFactor < 1.0f) {
            scaleFactor = 1.0f;
        }
        Matrix.scaleM(modelMatrixs[0], 0, scaleFactor, scaleFactor, scaleFactor);
        Matrix.translateM(modelMatrixs[0], 0, shiftX, 0f, 0f);
    }

    /**
     * 球
     */
    void onTransformSphere() {
        Matrix.scaleM(modelMatrixs[0], 0, scaleFactor, scaleFactor, scaleFactor);
        Matrix.rotateM(modelMatrixs[0], 0, rotateAngleX, 1f, 0f, 0f);
        Matrix.rotateM(modelMatrixs[0], 0, rotateAngleY, 0f, 1f, 0f);
    }

    /**
     * 圆柱面
     */
    void onTransformCylinder() {
        Matrix.scaleM(modelMatrixs[0], 0, scaleFactor, scaleFactor, scaleFactor);
        Matrix.rotateM(modelMatrixs[0], 0, rotateAngleX, 1f, 0f, 0f);
        Matrix.rotateM(modelMatrixs[0], 0, rotateAngleY, 0f, 1f, 0f);
    }

    /**
     * 2屏
     */
    void onTransform2Screen() {
        if (scaleFactor < 1.0f) {
            scaleFactor = 1.0f;
        }
        Matrix.scaleM(modelMatrixs[0], 0, scaleFactor, scaleFactor, scaleFactor);
        Matrix.translateM(modelMatrixs[0], 0, shiftX, 0f, 0f);
    }

    /**
     * 4屏
     */
    void onTransform4Screen() {
        // Uses mCurrentScreen's own shift, so gestures move only that tile; the 2.5 scale matches
        // the one in onChangeShowTypeTo4Screen.
        Matrix.scaleM(modelMatrixs[mCurrentScreen], 0, 2.5f, 2.5f, 2.5f);
        Matrix.translateM(modelMatrixs[mCurrentScreen], 0, shiftXs[mCurrentScreen], shiftYs[mCurrentScreen], 0f);
    }

    /**
     * Clears the surface and drops all meshes and frame buffers. It is expected to run on the GL
     * thread, since it issues GL calls.
     */
    public void release() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (mVerticeDataSrc != null) {
            mVerticeDataSrc.clear();
            mVerticeDataSrc = null;
        }
        if (mVerticeDataScreen2 != null) {
            mVerticeDataScreen2.clear();
            mVerticeDataScreen2 = null;
        }
        if (mVerticeDataPlane1 != null) {
            mVerticeDataPlane1.clear();
            mVerticeDataPlane1 = null;
        }
        if (mVerticeDataCircel != null) {
            mVerticeDataCircel.clear();
            mVerticeDataCircel = null;
        }
        if (mVerticeDataCylinder != null) {
            mVerticeDataCylinder.clear();
            mVerticeDataCylinder = null;
        }
        // Set to -1 so that the next onChangeShowType always runs.
        videoShowType = -1;
        if (yBuffer != null) {
            yBuffer.clear();
            yBuffer = null;
        }

        if (vBuffer != null) {
            vBuffer.clear();
            vBuffer = null;
        }

        if (yBuffer != null) {
            yBuffer.clear();
            yBuffer = null;
        }
    }

    /**
     * Records a new frame size and drops yBuffer. onDrawFrame skips frames until setYuv420pData
     * reallocates the buffers at that size.
     */
    public void setFrameInfo(int frameWidth, int frameHeight) {
        synchronized (YUV_LOCK) {
            mFrameWidth = frameWidth;
            mFrameHeight = frameHeight;
            yBuffer = null;
        }
    }

    /**
     * Expects one packed I420 frame: the Y plane, then U, then V. For 1920×1080, Y holds 2,073,600
     * bytes at offset 0, U holds 518,400 at 2,073,600, and V holds 518,400 at 2,592,000.
     */
    public void setYuv420pData(byte[] yuv420pData, int videoWidth, int videoHeight) {
        synchronized (YUV_LOCK) {
            mFrameWidth = videoWidth;
            mFrameHeight = videoHeight;

            //step 1 创建bytebuffer
            if (yBuffer == null || uBuffer == null || vBuffer == null || yBuffer.capacity() < (videoWidth * videoHeight)) {
                yBuffer = ByteBuffer.allocateDirect(videoWidth * videoHeight);
                uBuffer = ByteBuffer.allocateDirect(videoWidth * videoHeight / 4);
                vBuffer = ByteBuffer.allocateDirect(videoWidth * videoHeight / 4);
            }

            //step 2 填充yuv
            yBuffer.clear();
            uBuffer.clear();
            vBuffer.clear();
            yBuffer.put(yuv420pData, 0, videoWidth * videoHeight);
            uBuffer.put(yuv420pData, videoWidth * videoHeight, videoWidth * videoHeight / 4);
            // The V offset is width × height × 5/4, which is where the U plane ends.
            vBuffer.put(yuv420pData, videoWidth * videoHeight * 5 / 4, videoWidth * videoHeight / 4);
        }
    }

    public void stopPlay() {

    }
}
