SELECT * FROM PC_SWK_DTL WHERE KAI_CODE = /*companyCode*/'' AND SWK_DEN_DATE = /*slipDate*/null AND SWK_DEN_NO = /*slipNo*/'' ORDER BY SWK_GYO_NO
