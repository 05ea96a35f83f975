/*
 * Carries a code, a message and a nested PolicyInfoObjModel through plain getters and setters. msg
 * starts as an empty string and obj as a new empty PolicyInfoObjModel, so both read as non-null
 * until a setter stores null.
 */
package jkua.qpj.tfdsm.entity;

public final class PolicyInfoModel {
    private int code;
    private String msg ="";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    @Override
    public String toString() {
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ")";
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }
}
