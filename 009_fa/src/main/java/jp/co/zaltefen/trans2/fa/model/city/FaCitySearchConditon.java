package jp.co.zaltefen.trans2.fa.model.city;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 市町村検索条件Bean
 */
public class FaCitySearchConditon extends TransferBase implements Cloneable{

	/**　基準日付 */
    protected Date termBasisDate;
    
    /**　前方一致コード */
    protected String codeFront = null;

    /**　名称LIKE */
    protected String namesLike = null;
    
    /**　名称力ナLIKE */
    protected String namekLike = null;
    
    /**　FROMコード */
    protected String codeFrom = null;

    /**　TOコード */
    protected String codeTo = null;

    /**
     * @see java.lang.Object#clone()
     */
    public FaCitySearchConditon clone() {
        try {
            // This is a shallow copy, so the clone and the original share the same termBasisDate
            // Date object.
            return (FaCitySearchConditon) super.clone();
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
     * @param codeFront セットする codeFront
     */
    public void setCodeFront(String codeFront) {
        // Stores a prefix LIKE pattern, so "13" becomes "13%". Passing a getter result back into
        // the setter adds another "%".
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
        // Wraps the value for a contains-match, so "abc" becomes "%abc%".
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
        // Same wrapping as namekLike, so "abc" becomes "%abc%".
        this.namesLike = "%" + namesLike + "%";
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
        // Stored unchanged. getFaCityInfo(String) sets codeFrom and codeTo to the same code to get
        // an exact match.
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
}
