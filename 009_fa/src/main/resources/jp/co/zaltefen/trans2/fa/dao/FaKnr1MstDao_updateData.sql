UPDATE FA_KNR1_MST SET
	END_DATE = /*bean.END_DATE*/null,
	KNR_NAME_1 = /*bean.KNR_NAME_1*/null,
	KNR_NAME_K_1 = /*bean.KNR_NAME_K_1*/null,
	KNR_NAME_S_1 = /*bean.KNR_NAME_S_1*/null,
	PRG_ID = /*bean.PRG_ID*/null,
	STR_DATE = /*bean.STR_DATE*/null,
	UPD_DATE = /*bean.UPD_DATE*/null,
	USR_ID = /*bean.USR_ID*/null
WHERE
	KAI_CODE = /*bean.KAI_CODE*/''
	AND KNR_CODE_1 = /*bean.KNR_CODE_1*/''
