/*
 * Holds one security action's amounts (acquisition cost, book cost and quantity, each in plain,
 * key-currency and own-currency forms where present), taken as a snapshot of the book's current
 * balance when the object is built. The amounts are public fields that callers may overwrite
 * afterwards, while the book, summary code, summary text and the two rates go through accessors.
 * Base information is not stored but read from the book on every call.
 */
package jp.co.zaltefen.trans2.vs.model.action;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;
import jp.co.zaltefen.trans2.vs.entity.VsBook;

/**
 * 行為基礎
 */
public class VsAction extends TransferBase {

    /** 購入原価 */
    public BigDecimal acquisitionValue = BigDecimal.ZERO;

    /** 購入原価(基軸) */
    public BigDecimal acquisitonValueInKeyCur = BigDecimal.ZERO;

    /** 購入原価(自国） */
    public BigDecimal acquisitonValueInFuncCur = BigDecimal.ZERO;

    /** 帳簿原価 */
    public BigDecimal bookValue = BigDecimal.ZERO;

    /** 帳簿原価(基軸) */
    public BigDecimal bookValueInKeyCur = BigDecimal.ZERO;

    /** 帳簿原価(自国) */
    public BigDecimal bookValueInFuncCur = BigDecimal.ZERO;

    /** 数量 */
    public BigDecimal lot = BigDecimal.ZERO;

    /** 所属する帳簿 */
    protected VsBook book;

    /** 摘要コード */
    protected String tekCode;

    /** 摘要 */
    protected String tekiyou;

    /** 自国通貨レート */
    protected BigDecimal funcRate = BigDecimal.ONE;

    /** その他レート */
    protected BigDecimal rate = BigDecimal.ONE;

    /**
     * コンストラクタ、現在有残を生成する
     *
     * @param book
     */
    public VsAction(VsBook book) {
        super();

        // The book must not be null, since every following line calls it. The seven amounts are
        // read once here, so they replace the ZERO defaults and later changes to the book's
        // balance are not seen by this action.
        this.book = book;
        acquisitionValue = book.getCurrentAcquisitonValue();
        acquisitonValueInKeyCur = book.getCurrentAcquisitonValueInKeyCur();
        acquisitonValueInFuncCur = book.getCurrentAcquisitonValueInFuncCur();
        bookValue = book.getCurrentBookValue();
        bookValueInKeyCur = book.getCurrentBookValueInKeyCur();
        bookValueInFuncCur = book.getCurrentBookValueInFuncCur();
        lot = book.getCurrentLot();
    }

    /**
     * @return 購入原価
     */
    public BigDecimal getAcquisitionValue() {
        return acquisitionValue;
    }

    /**
     * @return 購入原価（基軸）
     */
    public BigDecimal getAcquisitonValueInKeyCur() {
        return acquisitonValueInKeyCur;
    }

    /**
     * @return 帳簿原価
     */
    public BigDecimal getBookValue() {
        return bookValue;
    }

    /**
     * @return 帳簿原価（基軸）
     */
    public BigDecimal getBookValueInKeyCur() {
        return bookValueInKeyCur;
    }

    /**
     * @return 帳簿原価（自国）
     */
    public BigDecimal getBookValueInFuncCur() {
        return bookValueInFuncCur;
    }

    /**
     * @return 数量
     */
    public BigDecimal getLot() {
        return lot;
    }

    /**
     * @return 所属する台帳
     */
    public VsBook getBook() {
        return book;
    }

    /**
     * @param book 所属する台帳
     */
    public void setBook(VsBook book) {
        this.book = book;
    }

    /**
     * 証券基本情報を取得する。
     * @return 証券基本情報
     */
    public VsBaseInfo getBaseInfo() {
        // Delegates to the current book on each call, so after setBook this reflects the new book
        // while the amount fields still hold the balance read from the book passed to the
        // constructor.
        return book.getBaseInfo();
    }

    /**
     * @return 購入原価（自国）
     */
    public BigDecimal getAcquisitonValueInFuncCur() {
        return acquisitonValueInFuncCur;
    }

    /**
     * @return 摘要
     */
    public String getTekiyou() {
        return tekiyou;
    }

    /**
     * @param tekiyou 摘要
     */
    public void setTekiyou(String tekiyou) {
        this.tekiyou = tekiyou;
    }

    /**
     * @return 摘要コード
     */
    public String getTekCode() {
        return tekCode;
    }

    /**
     * @param tekCode 摘要コード
     */
    public void setTekCode(String tekCode) {
        this.tekCode = tekCode;
    }

    /**
     * @return 自国通貨レート
     */
    public BigDecimal getFuncRate() {
        // Starts at ONE, not ZERO, and stays there until setFuncRate is called; nothing in this
        // class applies it to the amounts.
        return funcRate;
    }

    /**
     * @param funcRate 自国通貨レート
     */
    public void setFuncRate(BigDecimal funcRate) {
        this.funcRate = funcRate;
    }

    /**
     * @return 外貨建て通貨レート
     */
    public BigDecimal getRate() {
        // Like funcRate, this starts at ONE and is only stored here, never used by this class
        // itself.
        return rate;
    }

    /**
     * @param rate 外貨建て通貨レート
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

}
