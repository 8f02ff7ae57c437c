/*
 * Holds a code string with its Bitmap and keeps the pair Java-serializable: defaultWriteObject
 * writes code, writeObject then appends the bitmap as a PNG byte array or null, and readObject
 * reads both back in the same order and decodes the image.
 */
package ttl.android.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class VerificateCodeInfo implements Serializable {

    /**
     * Fixed so that streams written earlier still read after compatible changes to the class.
     */
    private static final long serialVersionUID = -2714355310210025155L;

    private String code;
    /**
     * Bitmap is Parcelable, not Serializable, so it is kept transient and written as PNG bytes
     * by writeObject and restored by readObject.
     */
    private transient Bitmap bitmap;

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

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality 100 is ignored and the pixels come back unchanged,
            // as a new Bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        }
        out.writeObject(bytes);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must mirror writeObject: the extra object read here is the byte array, null when no
        // bitmap was stored.
        byte[] bytes = (byte[]) in.readObject();
        bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
