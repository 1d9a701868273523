package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.Base64Utils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.common.zzag;

import java.util.ArrayList;

/**
 * 序列化工具，提供静态方法，在 {@link Parcelable} 与 {@link Parcel} 序列化字节码、
 * {@link Bundle} 或 {@link Intent} 中存储的字节码、{@link String} 或 {@link Iterable} 之间转换
 *
 */
@ShowFirstParty
@KeepForSdk
public final class ParcelUtils {
  private ParcelUtils() {
  }

  /**
   * 将 {@link SafeParcelable} 列表逐个序列化为字节码，并以 Serializable 形式存入 {@link Bundle}
   *
   * @param iterable 要存入参数 args 的类型需为 {@link SafeParcelable}
   * @param args 指定输出序列化字节码的存储位置
   * @param key 指定字节码存储时的键
   * @param <T> 类型必须是 {@link SafeParcelable} 的子类
   */
  @Deprecated
  public static <T extends SafeParcelable> void putListInBundleSerializable(
      @NonNull Iterable<T> iterable, @NonNull Bundle args, @NonNull String key) {
    ArrayList<byte[]> array = new ArrayList<>();
    for (T t : iterable) {
      array.add(toByteArray(t));
    }
    args.putSerializable(key, array);
  }

  /**
   * 将 {@link Parcelable} 实体列表转换为序列化字节码
   */
  public static <T extends SafeParcelable> void putListInBundle(
      @NonNull Iterable<T> iterable, @NonNull Bundle args, @NonNull String key) {
    args.putByteArray(key, listToByteArray(iterable));
  }

  /**
   * 将序列化对象列表存储在 {@link Intent} 中
   *
   * @param iterable 待序列化的对象列表，类型需为 {@link SafeParcelable} 的子类
   * @param intent 指定字节码的存储位置
   * @param key 指定字节码存储时的键
   * @param <T> 类型必须是 {@link SafeParcelable} 的子类
   */
  @Deprecated
  @KeepForSdk
  public static <T extends SafeParcelable> void putListInIntentSerializable(
      @NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String key) {
    ArrayList<byte[]> array = new ArrayList<>();
    for (T t : iterable) {
      array.add(toByteArray(t));
    }
    intent.putExtra(key, array);
  }

  /**
   * 将 {@link Parcelable} 实体列表转换为序列化字节码
   */
  @KeepForSdk
  public static <T extends SafeParcelable> void putListInIntent(
      @NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String key) {
    intent.putExtra(key, listToByteArray(iterable));
  }

  private static <T extends SafeParcelable> byte[] listToByteArray(Iterable<T> parcelables) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeTypedList(zzag.zzj(parcelables));
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  /**
   * 将字节码反序列化为 {@link SafeParcelable} 的列表
   *
   * @param byteArray 字节码
   * @param creator <code>CREATOR</code> 字段
   * @return 列表
   */
  @Nullable
  public static <T extends SafeParcelable> ArrayList<T> listFromByteArray(@Nullable byte[] byteArray, @NonNull Parcelable.Creator<T> creator) {
    if (byteArray == null) {
      return null;
    }
    int byteSize = byteArray.length;
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(byteArray, 0, byteSize);
    parcel.setDataPosition(0);
    try {
      ArrayList<T> list = new ArrayList<T>();
      parcel.readTypedList(list, creator);
      return list;
    } finally {
      parcel.recycle();
    }
  }

  /**
   * 将 byte 数组反序列化为 {@link SafeParcelable}
   *
   * @param byteArray 字节码
   * @param creator   <code>CREATOR</code> 字段
   * @param <T>       类型必须是 {@link SafeParcelable} 的子类
   * @return 序列化的对象
   */
  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> T fromByteArray(@NonNull byte[] byteArray, @NonNull Parcelable.Creator<T> creator) {
    Preconditions.checkNotNull(creator);
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(byteArray, 0, byteArray.length);
    parcel.setDataPosition(0);
    T t = creator.createFromParcel(parcel);
    parcel.recycle();
    return t;
  }

  /**
   * 将 <code>Intent</code> 存储中的字节码反序列为 {@link SafeParcelable}
   *
   * @param intent  指定字节码的存储位置
   * @param key     指定字节码存储时的键
   * @param creator <code>CREATOR</code> 字段
   * @param <T>     类型必须是 {@link SafeParcelable} 的子类
   * @return 序列化的对象
   */
  @Nullable
  @KeepForSdk
  public static <T extends SafeParcelable> T fromIntentExtra(@NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    byte[] bytes = intent.getByteArrayExtra(key);
    if (bytes == null) {
      return null;
    }
    return fromByteArray(bytes, creator);
  }

  /**
   * 将 <code>Base 64</code> 编码的 <code>String</code> 反序列化为 {@link SafeParcelable}
   *
   * @param content 待序列化的 <code>String</code>
   * @param creator <code>CREATOR</code> 字段
   * @param <T>     类型必须是 {@link SafeParcelable} 的子类
   * @return 序列化的对象
   */
  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> T fromBase64String(@NonNull String content, @NonNull Parcelable.Creator<T> creator) {
    return fromByteArray(Base64Utils.decode(content), creator);
  }

  /**
   * 将 <code>Bundle</code> 中存储的序列化字节码反序列化为 {@link SafeParcelable} 的列表
   *
   * @param bundle  指定序列化字节码的存储位置
   * @param key     指定序列化字节码存储时的键
   * @param creator <code>CREATOR</code> 字段
   * @param <T>     类型必须是 {@link SafeParcelable} 的子类
   * @return 列表
   */
  @Nullable
  @Deprecated
  public static <T extends SafeParcelable> ArrayList<T> listFromBundleSerializable(@NonNull Bundle bundle, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    ArrayList<byte[]> array = (ArrayList<byte[]>) bundle.getSerializable(key);
    if (array == null) {
      return null;
    }
    ArrayList<T> parcelables = new ArrayList<>(array.size());
    for (byte[] oneBuf : array) {
      parcelables.add(fromByteArray(oneBuf, creator));
    }
    return parcelables;
  }

  @Nullable
  @KeepForSdk
  public static <T extends SafeParcelable> ArrayList<T> listFromBundle(@NonNull Bundle bundle, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    byte[] bytes = bundle.getByteArray(key);
    return listFromByteArray(bytes, creator);
  }

  /**
   * 将 {@link Intent} 中以 Serializable 形式存储的字节码列表反序列化为 {@link SafeParcelable} 的列表
   *
   * @param intent  指定序列化字节码的存储位置
   * @param key     指定序列化字节码存储时的键
   * @param creator <code>CREATOR</code> 字段
   * @param <T>     类型必须是 {@link SafeParcelable} 的子类
   * @return 列表
   */
  @Nullable
  @KeepForSdk
  @Deprecated
  public static <T extends SafeParcelable> ArrayList<T> listFromIntentSerializable(@NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    ArrayList<byte[]> array = (ArrayList<byte[]>) intent.getSerializableExtra(key);
    if (array == null) {
      return null;
    }
    ArrayList<T> parcelables = new ArrayList<>(array.size());
    for (byte[] oneBuf : array) {
      parcelables.add(fromByteArray(oneBuf, creator));
    }
    return parcelables;
  }

  /**
   * 将序列化的列表反序列化为 {@link SafeParcelable} 的列表
   *
   * @param intent  指定序列化列表字节码的存储位置
   * @param key     指定序列化列表字节码存储时的键
   * @param creator <code>CREATOR</code> 字段
   * @param <T>     类型必须是 {@link SafeParcelable} 的子类
   * @return 列表
   */
  @Nullable
  @KeepForSdk
  public static <T extends SafeParcelable> ArrayList<T> listFromIntent(@NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    return listFromByteArray(intent.getByteArrayExtra(key), creator);
  }

  /**
   * 将 {@link SafeParcelable} 对象序列化为字节码
   *
   * @param t   要被序列化的 {@link SafeParcelable} 对象
   * @param <T> 类型必须是 {@link SafeParcelable} 的子类
   * @return 字节码
   */
  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> byte[] toByteArray(@NonNull T t) {
    Parcel parcel = Parcel.obtain();
    t.writeToParcel(parcel, 0);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return bytes;
  }

  /**
   * 将序列化后的 {@link SafeParcelable} 存入 {@link Intent}
   *
   * @param t      要被序列化的 {@link SafeParcelable} 对象
   * @param intent 存储位置
   * @param key    存储时的键
   * @param <T>    类型必须是 {@link SafeParcelable} 的子类
   */
  @KeepForSdk
  public static <T extends SafeParcelable> void putInIntent(@NonNull T t, @NonNull Intent intent, @NonNull String key) {
    intent.putExtra(key, toByteArray(t));
  }

  /**
   * 将 {@link SafeParcelable} 对象使用 <i>Base 64</i> 编码，并返回 <code>String</code>
   *
   * @param t   要被序列化的 {@link SafeParcelable} 对象
   * @param <T> 类型必须是 {@link SafeParcelable} 的子类
   * @return Base 64 编码的字符串
   */
  @NonNull
  @KeepForSdk
  public static <T extends SafeParcelable> String toBase64String(@NonNull T t) {
    return Base64Utils.encode(toByteArray(t));
  }
}
