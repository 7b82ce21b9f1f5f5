/*
 * Stand-in for NiceDialog's ViewConvertListener: the caller's code that fills the dialog's views.
 * It is Parcelable so a dialog can keep it in its saved state; a listener rebuilt from a parcel
 * is empty and leaves the content as inflated.
 */
package com.othershe.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    public ViewConvertListener() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ViewConvertListener> CREATOR =
            new Parcelable.Creator<ViewConvertListener>() {
                @Override
                public ViewConvertListener createFromParcel(Parcel source) {
                    return new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        }
                    };
                }

                @Override
                public ViewConvertListener[] newArray(int size) {
                    return new ViewConvertListener[size];
                }
            };
}
