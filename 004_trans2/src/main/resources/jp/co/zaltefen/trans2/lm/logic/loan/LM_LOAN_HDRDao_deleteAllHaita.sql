UPDATE LM_LOAN_HDR SET
       LMH_EXCLUSIVE_PRG_ID = NULL,
       LMH_EXCLUSIVE_USR_ID = NULL,
       UPD_DATE = /*updDate*/,
       PRG_ID = /*prgId*/'',
       USR_ID = /*usrId*/''
WHERE  KAI_CODE = /*kaiCode*/''
AND    LMH_EXCLUSIVE_USR_ID = /*usrId*/''
AND    LMH_EXCLUSIVE_PRG_ID = /*prgId*/''
