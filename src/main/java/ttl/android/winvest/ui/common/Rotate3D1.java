/*
 * Swings a view about a vertical axis through a pivot point, with the angle interpolated linearly
 * between two degree values. The framework calls initialize before the first frame, so
 * applyTransformation always finds the Camera it reuses on every frame.
 */
package ttl.android.winvest.ui.common;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3D1 extends Animation {
    private float fromDegrees;
    private float toDegrees;
    private float depth;
    private float offset;
    private float pivotX, pivotY;
    private Camera camera;

    public Rotate3D1(float fromDegress, float toDegress, float zDepth,
                    float offset, float cX, float cY) {
        this.fromDegrees = fromDegress;
        this.toDegrees = toDegress;
        this.depth = zDepth;
        this.offset = offset;
        this.pivotX = cX;
        this.pivotY = cY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    // Beyond +/-76 degrees the view is snapped edge-on (+/-90 degrees).
    @Override
    protected void applyTransformation(float interpolatedTime,
            Transformation t) {

        // From 0 to 180 at interpolatedTime 0.4 this gives 72, which takes the else branch; at
        // 0.45 it gives 81, which is set to 90.
        float degress = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);

        float centerX = pivotX;
        float centerY = pivotY;
        Matrix matrix = t.getMatrix();

        if (degress <= -76.0f) {
            degress = -90.0f;
            camera.save();
            camera.rotateY(degress);
            camera.getMatrix(matrix);
            camera.restore();
        } else if (degress >= 76.0f) {
            degress = 90.0f;
            camera.save();
            camera.rotateY(degress);
            camera.getMatrix(matrix);
            camera.restore();
        } else {
            camera.save();
            // Shifting z by centerX before the rotation and back after it moves the rotation axis
            // off the view's plane; the two snapped branches skip this shift.
            camera.translate(0.0f, 0.0f, centerX);
            camera.rotateY(degress);
            camera.translate(0.0f, 0.0f, -centerX);
            camera.getMatrix(matrix);
            camera.restore();
          }

    // The camera matrix rotates about the origin, so moving the pivot to the origin first and back
    // afterwards makes (pivotX, pivotY) the point the view turns about.
    matrix.preTranslate(-centerX, -centerY);
    matrix.postTranslate(centerX, centerY);

    }

}
