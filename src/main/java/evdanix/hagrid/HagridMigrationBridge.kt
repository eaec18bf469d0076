/*
 * Turns callback-based calls on a Precious instance into suspend functions, so callers get one
 * HagridResponse value instead of a listener. Each method suspends with suspendCoroutine, passes
 * Precious an anonymous callback, and resumes the coroutine from whichever callback fires. On
 * success it maps the library's model into an evdanix.hagrid model wrapped in
 * HagridResponse.Success. On error it forwards the error code and the callback's tag or message
 * into HagridResponse.Error. Nullable string arguments become empty strings through orEmpty before
 * reaching Precious, and the only state is the Precious instance given to the constructor.
 */
package evdanix.hagrid

import bond.precious.Precious
import bond.precious.callback.account.CreateAccountCallback
import bond.precious.callback.account.EmailExistsCallback
import bond.precious.callback.account.EmailPasswordRecoveryCallback
import bond.precious.callback.bdu.BduContentCallback
import bond.precious.callback.frontdoor.FrontDoorCallback
import bond.precious.callback.iap.IAPInfoCallback
import bond.precious.callback.iap.RestorePurchaseCallback
import bond.precious.callback.iap.VerifyPurchaseCallback
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.callback.login.ChangePasswordCallback
import bond.precious.callback.login.LogInBduFirstStageCallback
import bond.precious.callback.login.LogInDtcFirstStageCallback
import bond.precious.callback.subscription.GetSubscriptionCallback
import evdanix.awl.core.session.SimpleProfile
import bond.precious.model.subscription.SimpleSubscription
import bond.precious.model.jwt.SimpleJwt
import bond.raace.model.MobilePromoElement
import bond.raace.model.MobileIAPElement
import bond.usermgmt.model.BduContent

import evdanix.hagrid.model.BDULoginResponse
import evdanix.hagrid.model.BduProviderInfo
import evdanix.hagrid.model.ChangePassword
import evdanix.hagrid.model.FrontDoorMetadataResponse
import evdanix.hagrid.model.HagridResponse
import evdanix.hagrid.model.IAPInfoResponse
import evdanix.hagrid.model.RecoveryEmailInfo
import evdanix.hagrid.model.UserLoginInfo
import evdanix.hagrid.model.UserSubscription

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps no state besides precious, so every call goes straight through to it. A suspendCoroutine
 * continuation may be resumed only once, so each request's callback resumes it a single time.
 */
class HagridMigrationBridge(private val precious: Precious) {

  /**
   * Fetches BDU content for the brand and flattens it into BduProviderInfo. A null response still
   * resumes with Success, holding null URLs and a null provider list, because every field is read
   * through safe calls.
   */
  suspend fun getBduProviderInfo(brandName: String?): HagridResponse<BduProviderInfo> {
    return suspendCoroutine { continuation ->

      precious.getBduContent(brandName.orEmpty(), object : BduContentCallback {
        override fun onRequestSuccess(response: BduContent?) {
          val bduProviderInfo = BduProviderInfo(
              response?.successUrl,
              response?.failUrl,
              response?.providers?.map {
                // Every provider mapped here gets isDirect = false.
                BduProviderInfo.Bdu(
                    id = it.id,
                    displayName = it.displayName,
                    isDirect = false,
                    url = it.url,
                    logo = it.logo
                )
              }
          )

          continuation.resume(HagridResponse.Success(bduProviderInfo))

        }

        // The throwable is not carried into the result; only the error code and request tag reach
        // the caller, and the same holds for every error callback below.
        override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
          val error = HagridResponse.Error<BduProviderInfo>(errorCode, requestTag)
          continuation.resume(error)
        }

      })
    }
  }

  /**
   * Precious receives the new password first and the old one second, matching this method's
   * parameter order. The raw response string, which may be null, is wrapped in ChangePassword
   * unchanged.
   */
  suspend fun getChangePasswordInfo(newPassword: String?,
      oldPassword: String?): HagridResponse<ChangePassword> {
    return suspendCoroutine { continuation ->
      precious.doChangePassword(newPassword.orEmpty(), oldPassword.orEmpty(), object : ChangePasswordCallback {
        override fun onRequestSuccess(response: String?) {
          val changePwd = ChangePassword(response)
          continuation.resume(HagridResponse.Success(changePwd))
        }

        override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
          val error = HagridResponse.Error<ChangePassword>(errorCode, requestTag)
          continuation.resume(error)
        }

      })
    }
  }

  /**
   * The library's Boolean is returned as is. A null emailAddress is not rejected here; it is sent
   * as an empty string.
   */
  suspend fun doEmailExistCheck(emailAddress: String?): HagridResponse<Boolean> {
    return suspendCoroutine { continuation ->
      precious.doEmailExistsCheck(emailAddress.orEmpty(), object : EmailExistsCallback {
        override fun onRequestSuccess(result: Boolean) {
          continuation.resume(HagridResponse.Success(result))
        }

        override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
          continuation.resume(HagridResponse.Error(errorCode, requestTag))
        }

      })
    }
  }

  /**
   * Uses the open no-op callback class, so only the three needed events are overridden. Profiles
   * returned give Success(UserLoginInfo(profiles, false)). A demanded password change gives
   * Success(UserLoginInfo(null, true)), so callers must check the flag before reading the
   * profiles. A failure gives Error carrying the message.
   */
  suspend fun doDtcLogPrimaryLogIn(emailAddress: String?, password: String?): HagridResponse<UserLoginInfo>
      = suspendCoroutine { continuation ->
          precious.doDtcLogPrimaryLogIn(emailAddress.orEmpty(), password.orEmpty(), object : LogInDtcFirstStageCallbackImpl() {
            override fun onRequestSuccess(response: List<SimpleProfile>) {
              continuation.resume(HagridResponse.Success(
                  UserLoginInfo(response, false)
              ))
            }

            override fun onRequestError(errorCode: Int, message: String, throwable: Throwable?) {
              continuation.resume(HagridResponse.Error(errorCode, message))
            }

            override fun onChangePasswordRequired() {
              continuation.resume(HagridResponse.Success(
                  UserLoginInfo(null, true)
              ))
            }
      })
  }

  /**
   * Starts the BDU login with no credentials. On success the profile list is wrapped with the flag
   * set to false, in the same shape as the DTC login result.
   */
  suspend fun doBduLogin(): HagridResponse<BDULoginResponse> = suspendCoroutine { continuation ->
    precious.doAwlAuthBduLogIn(object : LogInBduFirstStageCallback {
      override fun onRequestSuccess(response: List<SimpleProfile>) {
        val response = BDULoginResponse(response, false)
        continuation.resume(HagridResponse.Success(response))
      }

      override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, requestTag))
      }

      override fun onChangePasswordRequired() {
        TODO("Not yet implemented")
      }

    })
  }

  /**
   * The success callback carries no payload, so the result is always RecoveryEmailInfo(null). Only
   * the Success or Error type tells the caller whether the request went through.
   */
  suspend fun doSendRecoveryEmail(emailAddress: String?): HagridResponse<RecoveryEmailInfo> = suspendCoroutine { continuation ->
    precious.doPasswordRecoveryEmail(emailAddress.orEmpty(), object : EmailPasswordRecoveryCallback {
      override fun onRequestSuccess(result: Void?) {
        continuation.resume(HagridResponse.Success(RecoveryEmailInfo(null)))
      }

      override fun onRequestError(errorCode: Int, message: String, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, message))
      }

    })
  }

  /**
   * The third argument to createDTCAccount is always null from this method. The library's Boolean
   * becomes the Success value without change.
   */
  suspend fun doCreateDTCAccount(emailAddress: String?, password: String?): HagridResponse<Boolean> = suspendCoroutine { continuation ->
    precious.createDTCAccount(emailAddress.orEmpty(), password.orEmpty(), null, object : CreateAccountCallback {
          override fun onRequestSuccess(response: Boolean) {
            continuation.resume(HagridResponse.Success(response))
          }

          override fun onRequestError(errorCode: Int, message: String, throwable: Throwable?) {
            continuation.resume(HagridResponse.Error(errorCode, message))
          }

        })
      }

  /**
   * Copies each SimpleSubscription entry into a SubscriptionItem field for field. A null response
   * gives Success(null). A response whose subscriptionList is null also leaves subscriptionItems
   * null and gives Success(null). An empty list gives a UserSubscription with an empty list, not
   * null.
   */
  suspend fun doGetSubscription(): HagridResponse<UserSubscription?> = suspendCoroutine { continuation ->
    precious.getSubscriptionList(object: GetSubscriptionCallback{
      override fun onRequestSuccess(response: SimpleSubscription?) {
        val subscriptionItems = response?.subscriptionList?.map {
          UserSubscription.SubscriptionItem(
              chargeAmount = it.chargeAmount,
              expirationDate = it.expirationDate,
              productSku = it.productSku,
              purchaseDate = it.purchaseDate,
              billingCycleType = it.billingCycleType,
              orderNumber = it.orderNumber,
              orderTypeName = it.orderTypeName
          )
        }
        // Without a subscription list there is no subscription to report
        val subscriptionInfo = if (subscriptionItems != null) UserSubscription(
            storeName = response?.storeName,
            subscriptionId = response?.subscriptionId,
            price = response?.price,
            subscriptionList = subscriptionItems
        ) else null

        if (response == null) {
          continuation.resume(
              HagridResponse.Success(null))
        } else{
          continuation.resume(HagridResponse.Success(subscriptionInfo))
        }
      }

      override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, requestTag))
      }

    })
  }

  /**
   * Only onDataFetched produces a success value. It copies the promo element's one-liner, summary
   * and two image URLs into FrontDoorMetadataResponse, storing mobileImageUrl as tabletImageUrl.
   */
  suspend fun doGetFrontDoorMetatdata(appID: String?): HagridResponse<FrontDoorMetadataResponse> = suspendCoroutine { continuation ->
    precious.getFrontDoorMetadata(appID.orEmpty(), object: FrontDoorCallback {
      override fun onRequestSuccess(result: Void?) {
        TODO("Not implemented")
      }

      override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, requestTag))
      }
      override fun onDataFetched(promoElement: MobilePromoElement) {
        val metadataResponse = FrontDoorMetadataResponse(
            promotionalOneLiner = promoElement.promotionalOneLiner,
            summary = promoElement.summary,
            mainImageUrl = promoElement.mainImageUrl,
            tabletImageUrl = promoElement.mobileImageUrl
        )

        continuation.resume(HagridResponse.Success(metadataResponse))
      }

      override fun onIAPElementIDFetched(id: String) {
      }

    }
    )
  }

  /**
   * Sends the id to getIAPInfo, with null turned into an empty string. The coroutine resumes
   * either on error or when the element list arrives.
   */
  suspend fun doGetIAPInfo(id: String?): HagridResponse<IAPInfoResponse> = suspendCoroutine { continuation ->
    precious.getIAPInfo(id.orEmpty(), object : IAPInfoCallback {

      override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, requestTag))
      }

      // The result arrives here. The whole element list is wrapped without being copied field by field.
      override fun onDataFetched(iapElementList: List<MobileIAPElement>) {
        val response = IAPInfoResponse(iapElementList)
        continuation.resume(HagridResponse.Success(response))
      }

      override fun onRequestSuccess(result: Void?) {
      }
    })
  }

  /**
   * All five arguments pass through orEmpty in the order given. A null token or signature
   * therefore reaches verifyInAppPurchase as an empty string rather than null. The library's
   * Boolean becomes the Success value.
   */
  suspend fun doVerifyPurchase(
      apiVersion: String?,
      subscriptionId: String?,
      packageName: String?,
      token: String?,
      signature: String?): HagridResponse<Boolean> = suspendCoroutine { continuation ->
    precious.verifyInAppPurchase(apiVersion.orEmpty(), subscriptionId.orEmpty(), packageName.orEmpty(), token.orEmpty(), signature.orEmpty(), object : VerifyPurchaseCallback {
      override fun onRequestSuccess(result: Boolean) {
        continuation.resume(HagridResponse.Success(result))
      }

      override fun onRequestError(errorCode: Int, message: String, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, message))
      }

    })
  }

  /**
   * On success the restored profile list is returned directly, without a login-info wrapper or a
   * change-password flag.
   */
  suspend fun doRestorePurchase(packageName: String?, subscriptionId: String?, purchaseToken: String?): HagridResponse<List<SimpleProfile>> = suspendCoroutine { continuation ->
    precious.restoreInAppPurchase(packageName.orEmpty(), subscriptionId.orEmpty(), purchaseToken.orEmpty(), object : RestorePurchaseCallback {
      override fun onRequestSuccess(response: List<SimpleProfile>) {
        continuation.resume(HagridResponse.Success(response))
      }

      override fun onRequestError(errorCode: Int, message: String, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, message))
      }

    })
  }

  /**
   * The refreshed SimpleJwt is discarded, so callers only learn that the refresh succeeded, as
   * Success(true). A failure gives Error with the code and request tag, never Success(false).
   */
  suspend fun doJwtRefresh(): HagridResponse<Boolean> = suspendCoroutine { continuation ->
    precious.doJwtRefresh(object : JwtRefreshCallback {
      override fun onRequestSuccess(response: SimpleJwt?) {
        continuation.resume(HagridResponse.Success(true))
      }

      override fun onRequestError(errorCode: Int, requestTag: String?, throwable: Throwable?) {
        continuation.resume(HagridResponse.Error(errorCode, requestTag))
      }

    })
  }

  /**
   * Base callback whose three overrides do nothing, so anonymous subclasses such as the one in
   * doDtcLogPrimaryLogIn override only the events they handle. An event that a subclass leaves
   * un-overridden resumes nothing, and the waiting coroutine stays suspended if that event is the
   * one that fires.
   */
  open class LogInDtcFirstStageCallbackImpl : LogInDtcFirstStageCallback {
    override fun onRequestSuccess(response: List<SimpleProfile>) {}
    override fun onRequestError(errorCode: Int, message: String, throwable: Throwable?) {}
    override fun onChangePasswordRequired() {}
  }
}
