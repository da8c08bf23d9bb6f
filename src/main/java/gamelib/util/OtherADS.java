package gamelib.util;

public class OtherADS {
    // 关闭时 VivoApi 直接发放商品
    public static boolean proAdSwitch = true;
}
