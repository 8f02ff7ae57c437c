/*
 * Rotates a view about a vertical axis through a pivot while moving it along z, with the angle
 * interpolated linearly between two degree values. The z travel runs from depth down to zero, or
 * from zero up to depth when reverse is set.
 */
package ttl.android.winvest.ui.common;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float pivotX;
	private final float pivotY;
	private final float depth;
	private final boolean reverse;

	private Camera camera;

	public Rotate3dAnimation(float fromDegress, float toDegress, float pX,
			float pY, float zDepth, boolean reverse) {
		this.fromDegrees = fromDegress;
		this.toDegrees = toDegress;
		this.pivotX = pX;
		this.pivotY = pY;
		this.depth = zDepth;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
Matrix matrix;
final Camera camera;
final float fromDegrees = this.fromDegrees;
final float toDegrees = this.toDegrees;
final float centerX = this.pivotX;
final float centerY = this.pivotY;
camera = this.camera;
matrix = t.getMatrix();

final float degrees = fromDegrees
+ ((toDegrees - fromDegrees) * interpolatedTime);

camera.save();

// depth grows with time when reversed, shrinks otherwise
if(this.reverse) {
	// With depth 300 at interpolatedTime 0.25, this branch translates by 75 and the other by 225;
	// at time 1 they reach 300 and 0.
	camera.translate(0.0f, 0.0f, depth * interpolatedTime);
	
} else {
	camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
}

camera.rotateY(degrees);

camera.getMatrix(matrix);
camera.restore();

// The pre and post translations make (pivotX, pivotY), rather than the top-left corner, the point
// the rotation turns about.
matrix.preTranslate(-centerX, -centerY);
matrix.postTranslate(centerX, centerY);
	}
}
