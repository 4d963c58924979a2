/*
 * Describes each column of temporary slip-detail data taken from other systems. Every constant
 * carries four values: a code string for the item name, a maximum length, a required flag, and a
 * ColumnType that names the allowed characters or format. The enum holds data only; it has no
 * methods beyond its constructor. For example, slipDate allows 8 characters, is required and has
 * type Date, while rate allows 18, is optional and has type Amount. The required columns are
 * companyCode, slipDate, slipNo, rowNo, systemTypeCode, slipType, slipState, closingDivision,
 * autoJournalDivision and acceptDate.
 */
package jp.co.zaltefen.trans2.gl.define;

/**
 * 他システム伝票明細一時データ 項目
 */
public enum OtherSystemDataType {
    
    /**
     *会社コード
     */
    companyCode("C00596", 10, true, ColumnType.None),
    
    /**
     * 伝票日付
     */
    slipDate("C00599", 8, true, ColumnType.Date),
    
    /**
     * 伝票番号
     */
    slipNo("C00605", 20, true, ColumnType.HalfCharOrNumber),
    
    /**
     * 行番号
     */
    rowNo("C01588", 5, true, ColumnType.Number),
    
    /**
     * 受付部門コード
     */
    receptionDepartmentCode("C04248", 10, false, ColumnType.None),
    
    /**
     * 伝票摘要コード
     */
    slipRemarkCode("C01652", 10, false, ColumnType.None),
    
    /**
     * 伝票摘要
     */
    slipRemark("C00569", 80, false, ColumnType.Fullsize),
    
    /**
     * 承認者コード
     */
    approverCode("C00284", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 承認日
     */
    approveDate("C03086", 8, false, ColumnType.Date),
    
    /**
     * 依頼者コード
     */
    dependCode("C01945", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 依頼部門コード
     */
    dependDepartmentCode("C01812", 10, false, ColumnType.None),
    
    /**
     * 依頼日
     */
    dependDate("C01946", 8, false, ColumnType.Date),
    
    /**
     * 画面種類
     */
    systemTypeCode("C00217", 2, true, ColumnType.None),
    
    /**
     * 伝票種別
     */
    slipType("C00917", 3, true, ColumnType.None),
    
    /**
     * 伝票ステータス
     */
    slipState("C01069", 2, true, ColumnType.Number),
    
    /**
     * 決算仕訳による伝票フラグ
     */
    closingDivision("C00610", 1, true, ColumnType.Number),
    
    /**
     * 科目コード
     */
    itemCode("C00572", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 補助科目コード
     */
    subItemCode("C00602", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 内訳コード
     */
    detailItemCode("C00603", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 部門コード
     */
    departmentCode("C00571", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 取引先コード
     */
    customerCode("C00786", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 社員コード
     */
    employeeCode("C00697", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 通貨コード
     */
    currencyCode("C00665", 3, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 通貨レート
     */
    rate("C00556", 18, false, ColumnType.Amount),
    
    /**
     * 貸借区分
     */
    dc("C01226", 1, false, ColumnType.None),
    
    /**
     * 消費税区分
     */
    taxType("C00673", 2, false, ColumnType.None),
    
    /**
     * 消費税額
     */
    taxAmount("C00674", 18, false, ColumnType.Amount),
    
    /**
     * 消費税コード
     */
    taxCode("C00573", 2, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 行摘要コード
     */
    rowRemarkCode("C01560", 10, false, ColumnType.None),
    
    /**
     * 行摘要
     */
    rowRemark("C00119", 80, false, ColumnType.Fullsize),
    
    /**
     * 管理1コード
     */
    management1Code("C01561", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 管理２コード
     */
    management2Code("C01562", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 管理３コード
     */
    management3Code("C01563", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 管理４コード
     */
    management4Code("C01564", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 管理５コード
     */
    management5Code("C01565", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 管理６コード
     */
    management6Code("C01566", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 非会計明細１
     */
    nonAccountDetail1("C01291", 40, false, ColumnType.None),
    
    /**
     * 非会計明細２
     */
    nonAccountDetail2("C01292", 40, false, ColumnType.None),
    
    /**
     * 非会計明細３
     */
    nonAccountDetail3("C01293", 40, false, ColumnType.None),
    
    /**
     * 仕訳区分
     */
    autoJournalDivision("C10896", 1, true, ColumnType.None),
    
    /**
     * 発行日
     */
    issuerDay("C00431", 8, false, ColumnType.Date),
    
    /**
     * 反対仕訳科目コード
     */
    partnerItemCode("C10897", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 反対仕訳補助科目コード
     */
    partnerSubItemCode("C10898", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 反対仕訳内訳科目コード
     */
    partnerDetailItemCode("C10899", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 反対仕訳部門コード
     */
    partnerDepartmentCode("C10900", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 仮払承認チケットの会社コード
     */
    kCompanyCode("C00570", 10, false, ColumnType.None),
    
    /**
     * 仮払承認チケットの証憑No
     */
    evidenceNo("C01178", 20, false, ColumnType.Fullsize),
    
    /**
     * 金額
     */
    amount("C00576", 18, false, ColumnType.Amount),
    
    /**
     * 伝票入力金額
     */
    inputAmount("C00574", 18, false, ColumnType.Amount),
    
    /**
     * 予定支払区分
     */
    paymentDivision("C00682", 2, false, ColumnType.HalfCharOrNumber),
    
    /**
     * 支払予定日
     */
    paymentDay("C10901", 8, false, ColumnType.Date),
    
    /**
     * 支払方法
     */
    paymentMethod("C10902", 3, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 振込先区分
     */
    reservationDivsion("C10267", 1, false, ColumnType.None),
    
    /**
     * 支払条件
     */
    paymentSettingCode("C00788", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /**
     * 入金予定日
     */
    receiveDay("C01273", 8, false, ColumnType.Date),
    
    /**
     * 受付日
     */
    acceptDate("C00019", 8, true, ColumnType.Date),
    
    /**
     * 銀行口座コード
     */
    bankAccountCode("C01879", 10, false, ColumnType.HalfCharOrNumberOrMark),
    
    /** 
     * 振替区分
     */
    transferDivision("C10903", 1, false, ColumnType.None),
    
    /**
     * 消費税金額
     */
    inputTaxAmount("C00575", 18, false, ColumnType.Amount),
    /**
     * This semicolon ends the constant list. Java accepts the trailing comma after inputTaxAmount,
     * so a new column can be added just above this line, followed by its own comma.
     */
    ;
    
    // 項目名
    public String name;

    // 許容される項目長
    public int length;
    
    // 必須項目チェック
    public boolean must;

    // 項目種類
    public ColumnType type;

    /**
     * コンストラクタ
     * 
     * @param name 項目名
     * @param length 長さ
     * @param must 必須
     * @param type 種別
     */
    private OtherSystemDataType(String name, int length, boolean must, ColumnType type) {
        // name is a public field separate from the built-in name() method. For companyCode the
        // field holds "C00596", while name() returns "companyCode", so code that needs the
        // constant's identifier must call name() rather than read this field. All four fields are
        // public and not final, and each constant is a single shared instance, so assigning to any
        // field changes what every user of that constant sees.
        this.name = name;
        // length is the largest allowed size, from 1 (for example dc or closingDivision) up to 80
        // (slipRemark and rowRemark). Every Date column uses 8, and every Amount column uses 18.
        this.length = length;
        // must is true only for the ten columns named at the top of this enum and false for all
        // the others.
        this.must = must;
        // type goes together with length. For example, slipNo is HalfCharOrNumber with 20,
        // approverCode is HalfCharOrNumberOrMark with 10, and None means no character restriction,
        // as ColumnType describes it.
        this.type = type;
    }
}
