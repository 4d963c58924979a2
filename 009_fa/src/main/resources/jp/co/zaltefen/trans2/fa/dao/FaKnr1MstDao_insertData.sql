INSERT INTO FA_KNR1_MST (
	END_DATE,
	INP_DATE,
	KAI_CODE,
	KNR_CODE_1,
	KNR_NAME_1,
	KNR_NAME_K_1,
	KNR_NAME_S_1,
	PRG_ID,
	STR_DATE,
	UPD_DATE,
	USR_ID
) VALUES (
	/*bean.END_DATE*/null,
	/*bean.INP_DATE*/null,
	/*bean.KAI_CODE*/null,
	/*bean.KNR_CODE_1*/null,
	/*bean.KNR_NAME_1*/null,
	/*bean.KNR_NAME_K_1*/null,
	/*bean.KNR_NAME_S_1*/null,
	/*bean.PRG_ID*/null,
	/*bean.STR_DATE*/null,
	/*bean.UPD_DATE*/null,
	/*bean.USR_ID*/null
)
