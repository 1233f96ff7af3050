/*
 * Binder that exposes the MediaService it was built with through a public final field.
 */
package app.firebase;

import android.os.Binder;

import kr.co.selrifen.ui.player.service.MediaService;

public final class ServiceBinder extends Binder {
  public final MediaService service;

  public ServiceBinder(MediaService service) {
    this.service = service;
  }
}
