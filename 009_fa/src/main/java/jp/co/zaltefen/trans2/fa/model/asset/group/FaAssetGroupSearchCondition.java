/*
 * Holds the filters for an asset-group master search, which callers pass through the manager to
 * the DAO. Some setters reshape their input into LIKE-style patterns with % wildcards, while the
 * others store values as given. Clone gives a field-by-field copy, so a condition can be varied
 * without changing the original.
 */
package jp.co.zaltefen.trans2.fa.model.asset.group;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 資産グループ  Conditions
 */
public class FaAssetGroupSearchCondition extends TransferBase implements Cloneable {

    protected String    kaiCode         = null;

    protected java.util.Date termBasisDate;

    protected String     codeFront      = null;

    protected String     namesLike      = null;

    protected String     namekLike      = null;

    protected String     codeFrom       = null;

    protected String     codeTo         = null;

    /**
     * @return 複製した検索条件
     */
    public FaAssetGroupSearchCondition clone() {
        // Object.clone makes a shallow copy, so the copy shares the same Date instance for
        // termBasisDate; the catch only wraps the checked exception in TRuntimeException.
        try {
            return (FaAssetGroupSearchCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new TRuntimeException(ex);
        }
    }

    /**
     * @return codeFront
     */
    public String getCodeFront() {
        return codeFront;
    }

    /**
     * @param codeFront
     */
    public void setCodeFront(String codeFront) {
        // A trailing % is appended, turning e.g. "A0" into "A0%" for a prefix match; a null
        // argument becomes "null%" because Java concatenation writes null as text.
        this.codeFront = codeFront + "%";
    }
    
    /**
     * @return namekLike
     */
    public String getNamekLike() {
        return namekLike;
    }

    /**
     * @param namekLike
     */
    public void setNamekLike(String namekLike) {
        // Wrapped in % on both sides, so "box" becomes "%box%" for a contains match; the getter
        // returns the wrapped form, not the raw text.
        this.namekLike = "%" + namekLike + "%";
    }

    /**
     * @return namesLike
     */
    public String getNamesLike() {
        return namesLike;
    }

    /**
     * @param namesLike
     */
    public void setNamesLike(String namesLike) {
        // Same wrapping as the other name pattern: the stored value is the argument with % added
        // at both ends.
        this.namesLike = "%" + namesLike + "%";
    }

    /**
     * @return kaiCode 戻す 会社コード
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode 会社コード に設定する
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return termBasisDate
     */
    public java.util.Date getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * @param termBasisDate termBasisDateを設定
     */
    public void setTermBasisDate(java.util.Date termBasisDate) {
        this.termBasisDate = termBasisDate;
    }

    /**
     * @return codeFrom
     */
    public String getCodeFrom() {
        return codeFrom;
    }

    /**
     * @param codeFrom codeFromを設定
     */
    public void setCodeFrom(String codeFrom) {
        this.codeFrom = codeFrom;
    }

    /**
     * @return codeTo
     */
    public String getCodeTo() {
        return codeTo;
    }

    /**
     * @param codeTo codeToを設定
     */
    public void setCodeTo(String codeTo) {
        this.codeTo = codeTo;
    }

}
