/*
 * Lists the fields of a contract panel as a plain enum with no fields, methods or interface, so
 * each constant carries only its name and ordinal. The names use mixed case exactly as written,
 * for example contractType_nondisplay, DurationMemo and TotalHire. Any lookup through valueOf must
 * therefore match that spelling and case. The constants ending in _nondisplay sit just before
 * their display counterparts, so the declaration order pairs them.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * ????
 */
public enum TccPanelColumns {

    
    /** ??????? */
    contractType_nondisplay,

    /** ???? */
    contractType,

    /** ????????? */
    shipCompanyCode_nondisplay,

    /** ???? */
    shipCompanyName,

    /** ????????? */
    vesselCode_nondisplay,

    /** ??? */
    vesselName,
    
    /** ?????? */
    deptCode_nondisplay,
    
    /** ???? */
    deptName,
    
    /** ??????? */
    customerCode_nondisplay,
    
    /** ?? */
    customerName,
    
    /** ****? */
    paymentSetting,
    
    /** ?? */
    contractNo,
    
    /** ?C?? */
    cpDate,
    
    /** ???? */
    laycanFrom,
    
    /** ???? */
    laycanTo,
    
    /** ?C?? */
    cpForm,
    
    /** DEL */
    deliveryPosition,
    
    /** REDEL */
    redeliveryPosition,
    
    /** ?C?? */
    timeCount,
    
    /** DURATION?? */
    fixDuration,
    
    /** DURATION???P??? */
    fixDurationUnit,
    
    /** DURATION??????? */
    DurationMemo,
    
    /** DEL */
    dateDel,
    
    /** DEL */
    portDel,
    
    /** REDEL */
    dateRedel,
    
    /** REDEL */
    portRedel,
    
    /** HIRE???? */
    TotalHire,
    
    /** BBC HIRE???? */
    TotalBBSHire,
    
    /** SM FEE???? */
    TotalSmFee,
    
    
    
    /** CYCLE */
    cycle,
    
    /** ??? */
    dueDate,
    
    /** ???? */
    curCode,
    
    /** PAYMENT TERMS???G */
    paymentTermMemo,
    
    /** ???? */
    addCommissionItem,
    
    /**
     * Ordinals follow declaration order. Inserting, removing or moving a constant here shifts the
     * ordinal of every later constant, including addCommUnit through headrRemark.
     */
    addCommission,
    
    /* %?????? */
    addCommUnit,

    /* ????*/
    cveItem,
    
    /** CVE%*/
    cve,
    
    /* %?????? */
    cveUnit,
    
    /* ????*/
    disCommission,
    
    /* %?????? */
    disCommUnit,
    
    /* %??ax (yes or no)*/
    disCommTax,
    
    /* B.BONUS */
    bBonus,
    
    /* R.BONUS */
    rBonus,
    
    /* I.L.H.O.C. */
    ilhoc,
    
    
    /* OTHE? */
    otherMemo,
    
    /* ???*/
    otherAmount,
    
    /* ??G????*/
    headrRemark;

    
}
