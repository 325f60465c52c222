package response.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import app.common.DaoRunner;

public final class FieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = DaoRunner.readObjectEnd(parcel);
        int firstInt = 0;
        int secondInt = 0;
        boolean firstFlag = false;
        int thirdInt = 0;
        boolean secondFlag = false;
        int fourthInt = 0;
        String firstString = null;
        String secondString = null;
        zaa converter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case '\u0001':
                    firstInt = DaoRunner.readInt(parcel, header);
                    break;
                case '\u0002':
                    secondInt = DaoRunner.readInt(parcel, header);
                    break;
                case '\u0003':
                    firstFlag = DaoRunner.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    thirdInt = DaoRunner.readInt(parcel, header);
                    break;
                case '\u0005':
                    secondFlag = DaoRunner.readBoolean(parcel, header);
                    break;
                case '\u0006':
                    firstString = DaoRunner.readString(parcel, header);
                    break;
                case '\u0007':
                    fourthInt = DaoRunner.readInt(parcel, header);
                    break;
                case '\b':
                    secondString = DaoRunner.readString(parcel, header);
                    break;
                case '\t':
                    converter = (zaa) DaoRunner.readParcelable(parcel, header, zaa.CREATOR);
                    break;
                default:
                    DaoRunner.skipField(parcel, header);
                    break;
            }
        }
        DaoRunner.checkEnd(parcel, end);
        return new FastJsonResponse$Field(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse$Field[size];
    }
}
