package ttl.android.utility;

import android.graphics.Bitmap;

import java.io.Serializable;

public class VerificateCodeInfo implements Serializable {

    private static final long serialVersionUID = -2714355310210025155L;

    private String code;
    /**
     * Bitmap is Parcelable, not Serializable, so serializing this object with a non-null bitmap
     * throws NotSerializableException.
     */
    private Bitmap bitmap;

    public VerificateCodeInfo() {
        super();
    }

    public VerificateCodeInfo(String code, Bitmap bitmap) {
        this.code = code;
        this.bitmap = bitmap;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
