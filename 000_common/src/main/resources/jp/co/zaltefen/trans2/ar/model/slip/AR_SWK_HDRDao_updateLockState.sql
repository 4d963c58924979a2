UPDATE AR_SWK_HDR SET SWK_SHR_KBN = /*param.lockState*/0, PRG_ID = /*param.programCode*/'', USR_ID = /*param.userCode*/''
WHERE KAI_CODE = /*param.companyCode*/'' AND SWK_DEN_NO = /*param.slipNo*/''
