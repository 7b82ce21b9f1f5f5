/*
 * Holds the parsed settings-menu reply that getSetting attaches to a SettingEvent. It adds a typed
 * data block and two untyped extras to the fields inherited from BaseResponse.
 */
package com.ixrodor.qianxian.features.setting;

import com.ixrodor.qianxian.network.response.BaseResponse;

public class SettingResponse extends BaseResponse
{

   private DataBean        data;
   /**
    * Typed only as Object, so callers must check the runtime type before casting.
    */
   private Object          dataComplement;
   private Object          dataAD;

   public DataBean getData()
   {
      return data;
   }

   public void setData(DataBean data)
   {
      this.data = data;
   }

   public Object getDataComplement()
   {
      return dataComplement;
   }

   public void setDataComplement(Object dataComplement)
   {
      this.dataComplement = dataComplement;
   }

   public Object getDataAD()
   {
      return dataAD;
   }

   public void setDataAD(Object dataAD)
   {
      this.dataAD = dataAD;
   }

   /**
    * Settings values carried in the response's data block.
    */
   public static class DataBean
   {
       /*
        *是否有导购关闭开启状态
        */
      private int    IsShow;
       /*
       *隐私政策
       */
      private String Privacy;
       /*
       *会员协议
       */
      private String Register;
      /**
       * Int flag that has no description; like the other int, it reads 0 when never set.
       */
      private int    IsLogin;
      /*
      *关于页面
       */
      private String AboutBenLai;
      /**
       * Primitive int, so a value that was never set reads the same as an explicit 0.
       */
      public int getIsShow()
      {
         return IsShow;
      }

      public void setIsShow(int IsShow)
      {
         this.IsShow = IsShow;
      }

      public String getPrivacy()
      {
         return Privacy;
      }

      public void setPrivacy(String Privacy)
      {
         this.Privacy = Privacy;
      }

      public String getRegister()
      {
         return Register;
      }

      public void setRegister(String Register)
      {
         this.Register = Register;
      }

      public int getIsLogin()
      {
         return IsLogin;
      }

      public void setIsLogin(int IsLogin)
      {
         this.IsLogin = IsLogin;
      }

      public String getAboutBenLai()
      {
         return AboutBenLai;
      }

      public void setAboutBenLai(String aboutBenLai)
      {
         AboutBenLai = aboutBenLai;
      }
   }
}
