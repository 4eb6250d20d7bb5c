package beltevo.decaying.gatering.model;

public class PolicyModel {
    /**
     * Defaults to 0, which equals ERRORCODE, so a model never filled in reads as an error.
     */
    public int code;//请求状态
    public static final int USEREXISTCODE = 1;//用户存在
    public static final int SUCCESSCODE = 200;//请求成功
    public static final int ERRORCODE = 0;//错误code
    public String msg;//提示信息
    /**
     * Unlike PolicyInfoModel, obj starts null.
     */
    public Obj obj;//资源包

    public static class Obj {
        public String privContent;//隐私政策
    }
}
