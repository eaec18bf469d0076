/*
 * Declares the one hook a component calls to inject a QrCodeActivity.
 */
package evdanix.awl.tv.qrcode;

public interface QrCodeActivity_GeneratedInjector {
  void injectQrCodeActivity(QrCodeActivity qrCodeActivity);
}
