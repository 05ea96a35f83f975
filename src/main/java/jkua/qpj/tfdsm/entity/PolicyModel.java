/*
 * Holds a response's code, msg and nested obj with its privContent, plus three int constants for
 * comparing against code; all fields are public and start as zero or null.
 */
package jkua.qpj.tfdsm.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;


    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }


}
