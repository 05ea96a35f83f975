/*
 * Holds the server base URL and two endpoint paths relative to it.
 */
package jkua.qpj.tfdsm.entity;

public class ApiConfig {
    public static  final  String baseUrl="https://advert.example/m/";
    public static  final  String queryConfigByKey="api/queryConfigByKey";
    public static  final  String getPolicyInfo="api/getPolicyInfo";
}
