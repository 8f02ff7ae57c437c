package ttl.android.winvest.ui.common;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about the Y axis from fromDegrees to toDegrees, pushed back by depth on the Z axis,
 * like a face of a turning cube. setType picks the edge it turns about: 0 the right edge (a face
 * coming in or leaving to the right), 1 the left edge; any other value turns it about (centerX,
 * centerY).
 */
public class Rotate3D extends Animation {
	public static final int TYPE_RIGHT_EDGE = 0;
	public static final int TYPE_LEFT_EDGE = 1;

	private final float fromDegrees;
	private final float toDegrees;
	private final float depth;
	private final float centerX;
	private final float centerY;
	private int type = -1;
	private float width;
	private final Camera camera = new Camera();

	public Rotate3D(float fromDegrees, float toDegrees, float depth, float centerX, float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.depth = depth;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		this.width = width;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		float pivotX = type == TYPE_RIGHT_EDGE ? width : type == TYPE_LEFT_EDGE ? 0 : centerX;
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.translate(0.0f, 0.0f, depth);
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		matrix.preTranslate(-pivotX, -centerY);
		matrix.postTranslate(pivotX, centerY);
	}
}
