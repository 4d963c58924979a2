package jp.co.zaltefen.trans2.fa.model.management;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 管理分類マスター検索条件
 */
public class FaKnrMasterSearchCondition extends TransferBase {

    /** 会社コード */
    protected String kaiCode = "";

    /** コード */
    protected String code = "";

    /** コードあいまい検索用 */
    protected String codeFront = "";

    /** 正式名称あいまい検索用 */
    protected String namesLike = "";

    /** カナあいまい検索用 */
    protected String namekLike = "";

    /** 基準年月日 */
    protected Date termBasisDate;

    /** コード From */
    protected String codeFrom = null;

    /** コード To */
    protected String codeTo = null;

    /** 管理分類NAME */
    protected String knrName = "";

    /**
     * @return codeFront
     */
    public String getCodeFront() {
        // Returns the stored pattern with the trailing "%" added, not the value that was passed
        // in. Passing it back to the setter adds a second "%".
        return codeFront;
    }

    /**
     * @param codeFront セットする codeFront
     */
    public void setCodeFront(String codeFront) {
        // Makes a prefix pattern, for example "A1" becomes "A1%". A null argument becomes "null%",
        // and "" becomes "%".
        this.codeFront = codeFront + "%";
    }

    /**
     * @return namekLike
     */
    public String getNamekLike() {
        return namekLike;
    }

    /**
     * @param namekLike セットする namekLike
     */
    public void setNamekLike(String namekLike) {
        // Makes a contains pattern, for example "abc" becomes "%abc%". An empty argument gives
        // "%%". Reading it back and setting it again adds more "%".
        this.namekLike = "%" + namekLike + "%";
    }

    /**
     * @return namesLike
     */
    public String getNamesLike() {
        return namesLike;
    }

    /**
     * @param namesLike セットする namesLike
     */
    public void setNamesLike(String namesLike) {
        // Same wrapping as the kana pattern: "abc" becomes "%abc%", and null becomes "%null%".
        this.namesLike = "%" + namesLike + "%";
    }

    /**
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code セットする code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode セットする kaiCode
     */
    public void setKaiCode(String kaiCode) {
        // Defaults to "" rather than null when never set.
        this.kaiCode = kaiCode;
    }

    /**
     * @return termBasisDate
     */
    public Date getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * @param termBasisDate セットする termBasisDate
     */
    public void setTermBasisDate(Date termBasisDate) {
        this.termBasisDate = termBasisDate;
    }

    /**
     * @return codeFrom
     */
    public String getCodeFrom() {
        return codeFrom;
    }

    /**
     * @param codeFrom セットする codeFrom
     */
    public void setCodeFrom(String codeFrom) {
        // From and To default to null, unlike the other string fields, which default to "".
        // Setting both to one code gives an exact-code lookup.
        this.codeFrom = codeFrom;
    }

    /**
     * @return codeTo
     */
    public String getCodeTo() {
        return codeTo;
    }

    /**
     * @param codeTo セットする codeTo
     */
    public void setCodeTo(String codeTo) {
        this.codeTo = codeTo;
    }

    /**
     * @return knrName
     */
    public String getKnrName() {
        return knrName;
    }

    /**
     * @param knrName セットする knrName
     */
    public void setKnrName(String knrName) {
        this.knrName = knrName;
    }
}
