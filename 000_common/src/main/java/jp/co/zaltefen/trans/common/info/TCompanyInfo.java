package jp.co.zaltefen.trans.common.info;

/** TCompanyInfo. */
public class TCompanyInfo implements java.io.Serializable {
}
