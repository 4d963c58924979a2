INSERT INTO FA_KNR3_MST (
	END_DATE,
	INP_DATE,
	KAI_CODE,
	KNR_CODE_3,
	KNR_NAME_3,
	KNR_NAME_K_3,
	KNR_NAME_S_3,
	PRG_ID,
	STR_DATE,
	UPD_DATE,
	USR_ID
) VALUES (
	/*bean.END_DATE*/null,
	/*bean.INP_DATE*/null,
	/*bean.KAI_CODE*/null,
	/*bean.KNR_CODE_3*/null,
	/*bean.KNR_NAME_3*/null,
	/*bean.KNR_NAME_K_3*/null,
	/*bean.KNR_NAME_S_3*/null,
	/*bean.PRG_ID*/null,
	/*bean.STR_DATE*/null,
	/*bean.UPD_DATE*/null,
	/*bean.USR_ID*/null
)
