package ttl.android.winvest.ui.common;

/**
 * The month flip of the calendar: a {@link Rotate3D} turn.
 */
public class Rotate3D2 extends Rotate3D {

	public Rotate3D2(float fromDegrees, float toDegrees, float depth, float centerX, float centerY) {
		super(fromDegrees, toDegrees, depth, centerX, centerY);
	}
}
