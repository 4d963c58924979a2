package jp.co.zaltefen.trans2.tc.define;

/**
 * 明細種別
 */
public enum DetailType {

    /** HIREタイプ(CTC0063) */
    HIRE(1),
    /** OFF-HIREタイプ(CTC0064)*/
    OFF_HIRE(2),
    /** HIRE調整タイプ(CTC0061) */
    HIRE_ADJUSTMENT(3),
    /** COMMタイプ(CTC0065)*/
    COMMISSION(4),
    /** Brokerageタイプ(CTC0067)*/
    BROKERAGE(5),
    /** OTHERSタイプ(CTC0066)*/
    OTHERS(6),
    /** C/V/Eタイプ(CTC0088)*/
    CVE(7),
    /** BUNKERタイプ(COP661)*/
    BUNKER(8);

    /** コード */
    public int value;

    /**
     * @param type
     */
    private DetailType(int type) {
        this.value = type;
    }

    /**
     * @param type
     * @return DetailType
     */
    static public DetailType get(int type) {
        // Codes run 1 to 8; 0 or anything outside that range returns null.
        for (DetailType em : DetailType.values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }

    /**
     * @return name
     */
    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return name
     */
    static public String getName(DetailType type) {

        // A null type throws NullPointerException at the switch.
        switch (type) {
            case HIRE:// 予実ファイル明細種別 1：HIRE
                return "CTC0063";
            case OFF_HIRE:// 予実ファイル明細種別 2：OFF_HIRE
                return "CTC0064";
            case HIRE_ADJUSTMENT:// 予実ファイル明細種別 3：HIRE調整
                return "CTC0061";
            case COMMISSION:// 予実ファイル明細種別 4：Commission
                return "CTC0065";
            case BROKERAGE:// 予実ファイル明細種別 5：Brokerage
                return "CTC0067";
            case OTHERS:// 予実ファイル明細種別 6：Others
                return "CTC0066";
            case CVE:// 予実ファイル明細種別 7：C/V/E
                return "CTC0088";
            case BUNKER:// 予実ファイル明細種別 8：BUNKER
                return "COP661";
        }
        return "";
    }

    /**
     * 
     * @param type 
     * @return ItemControlType
     */
    static public ItemControlType getItemControlType(DetailType type) {

        // Several detail types share a control type: HIRE_ADJUSTMENT maps to ItemControlType.HIRE,
        // not to ItemControlType.ADJUSTMENT.
        switch (type) {

            case HIRE: // 予実ファイル明細種別 1：HIRE
                return ItemControlType.HIRE;
            case OFF_HIRE: // 予実ファイル明細種別 2：OFF_HIRE
                return ItemControlType.OFF_HIRE;
            case HIRE_ADJUSTMENT: // 予実ファイル明細種別 3：HIRE調整
                return ItemControlType.HIRE;
            case COMMISSION: // 予実ファイル明細種別 4：Commission
                return ItemControlType.COMMISSION;
            case BROKERAGE: // 予実ファイル明細種別 5：Brokerage
                return ItemControlType.BROKERAGE;
            case OTHERS: // 予実ファイル明細種別 6：Others
                return ItemControlType.OTHERS;
            case CVE: // 予実ファイル明細種別 7：C/V/E
                return ItemControlType.CVE;
            case BUNKER: // 予実ファイル明細種別 8：BUNKER
                return ItemControlType.BUNKER;
        }
        return null;
    }

    /**
     * 
     * @param detailType 
     * @return ItemControlType
     */
    static public int getItemControlType(int detailType) {

        // An unknown code makes type null, and the switch below throws NullPointerException. The
        // final return of 0 is reached only if a constant is added without a case.
        DetailType type = DetailType.get(detailType);

        // Codes differ between the two enums. For example, detail 6 (OTHERS) gives 8, 7 (CVE)
        // gives 9, 8 (BUNKER) gives 11, and 3 (HIRE_ADJUSTMENT) gives 1.
        switch (type) {

            case HIRE: // 予実ファイル明細種別 1：HIRE
                return ItemControlType.HIRE.value;
            case OFF_HIRE: // 予実ファイル明細種別 2：OFF_HIRE
                return ItemControlType.OFF_HIRE.value;
            case HIRE_ADJUSTMENT: // 予実ファイル明細種別 3：HIRE調整
                return ItemControlType.HIRE.value;
            case COMMISSION: // 予実ファイル明細種別 4：Commission
                return ItemControlType.COMMISSION.value;
            case BROKERAGE: // 予実ファイル明細種別 5：Brokerage
                return ItemControlType.BROKERAGE.value;
            case OTHERS: // 予実ファイル明細種別 6：Others
                return ItemControlType.OTHERS.value;
            case CVE: // 予実ファイル明細種別 7：C/V/E
                return ItemControlType.CVE.value;
            case BUNKER: // 予実ファイル明細種別 8：BUNKER
                return ItemControlType.BUNKER.value;
        }
        return 0;
    }

    /**
     * 
     * @param detailType 
     * @return report header title
     */
    static public String getReportHeaderTitleAlias(int detailType) {

        // Same precondition: the code must be 1 to 8, or the switch throws NullPointerException.
        DetailType type = DetailType.get(detailType);

        switch (type) {

            // All three hire codes, 1 to 3, share the "HIRE" title.
            case HIRE: // 予実ファイル明細種別 1：HIRE
                return "HIRE";
            case OFF_HIRE: // 予実ファイル明細種別 2：OFF_HIRE
                return "HIRE";
            case HIRE_ADJUSTMENT: // 予実ファイル明細種別 3：HIRE調整
                return "HIRE";
            case COMMISSION: // 予実ファイル明細種別 4：Commission
                return "C11498";
            case BROKERAGE: // 予実ファイル明細種別 5：Brokerage
                return "C11499";
            case OTHERS: // 予実ファイル明細種別 6：Others
                return "Others";
            case CVE: // 予実ファイル明細種別 7：C/V/E
                return "C/V/E";
            case BUNKER: // 予実ファイル明細種別 8：BUNKER
                return "BUNKER";
        }
        return "";
    }

    /**
     * 
     * @param detailType 
     * @return report header number
     */
    static public int getReportHeaderNumber(int detailType) {

        // Same precondition as above. Codes 1 to 3 collapse to header 1, and 4 to 8 map to 2 to 6;
        // for example, BUNKER (8) gives 6.
        DetailType type = DetailType.get(detailType);

        switch (type) {

            case HIRE: // 予実ファイル明細種別 1：HIRE
                return 1;
            case OFF_HIRE: // 予実ファイル明細種別 2：OFF_HIRE
                return 1;
            case HIRE_ADJUSTMENT: // 予実ファイル明細種別 3：HIRE調整
                return 1;
            case COMMISSION: // 予実ファイル明細種別 4：Commission
                return 2;
            case BROKERAGE: // 予実ファイル明細種別 5：Brokerage
                return 3;
            case OTHERS: // 予実ファイル明細種別 6：Others
                return 4;
            case CVE: // 予実ファイル明細種別 7：C/V/E
                return 5;
            case BUNKER: // 予実ファイル明細種別 8：BUNKER
                return 6;
        }
        return 0;
    }
}
