SELECT * FROM PC_SWK_HDR WHERE KAI_CODE = /*companyCode*/'' AND SWK_DEN_DATE = /*slipDate*/null AND SWK_DEN_NO = /*slipNo*/''
