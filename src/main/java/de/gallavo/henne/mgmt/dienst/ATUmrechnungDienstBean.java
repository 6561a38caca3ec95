/*
 * Performs a conversion by sending a DTO as JSON to a REST web service and mapping the JSON answer
 * back to the same DTO type. macheUmrechnung runs three steps in order: it serializes with a
 * shared, statically configured ObjectMapper, POSTs through a shared JAX-RS client to a fixed path
 * below the configured base URL, and deserializes the answer. Every failure along the way,
 * including a non-200 status, surfaces as a HenneException.
 */
package de.gallavo.henne.mgmt.dienst;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.gallavo.framework.werttyp.ZahlTyp;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.dto.ATUmrechnungDto;

import java.io.IOException;
import java.text.SimpleDateFormat;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Implementierung von {@link ATUmrechnungDienst}.<br>
 * <br>
 * 
 */
public class ATUmrechnungDienstBean implements ATUmrechnungDienst
{
   /**
    * Shared by all instances and configured once by the static block before first use.
    */
   private final static ObjectMapper OBJECT_MAPPER = new ObjectMapper();
   private final static Client CLIENT = ClientBuilder.newClient();

   /**
    * Instance state written on each request; it is only used for the processing time shown in
    * error messages.
    */
   private long startZeit;
   private long endeZeit;

   static
   {
      initObjectMapper();
   }

   private static void initObjectMapper()
   {
      // Null fields are left out of the request JSON, and dates are written as yyyy-MM-dd.
      OBJECT_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
      OBJECT_MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
   }

   @Override
   public ATUmrechnungDto macheUmrechnung(AnwendungKontext anwendungKontext, ATUmrechnungDto umrechnungDto)
   {
      String jsonInput = mapDtoToJson(umrechnungDto);
      String jsonAntwort = rechneUm(anwendungKontext, jsonInput);
      return mapJsonToDto(jsonAntwort);
   }

   private String rechneUm(AnwendungKontext anwendungKontext, String jsonInput)
   {
      // The fixed service path is appended to the base URL from the application parameters.
      WebTarget target = CLIENT.target(anwendungKontext.getParameter().getUrlWebservice())
            .path("tier-service/rest/v1/atumrechnung-service");
      startZeit = System.currentTimeMillis();
      Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);

      Response result = null;
      double verarbeitungszeit = 0;
      try
      {
         result = builder.post(Entity.entity(jsonInput, MediaType.APPLICATION_JSON_TYPE));
         endeZeit = System.currentTimeMillis();
         // Elapsed milliseconds are first turned into seconds, so 1234 ms becomes 1.234, and then
         // passed with 2 to ZahlTyp.runde.
         verarbeitungszeit = ZahlTyp.runde(Double.valueOf(endeZeit - startZeit) / 1000, 2);
      }
      catch (ProcessingException e)
      {
         // Reached when post fails before any response exists; verarbeitungszeit is still 0 here,
         // so the message shows 0.0 sec.
         throw new HenneException("Webservice-Anfrage konnte nicht erzeugt werden. "
               + "Bitte wenden Sie sich an den Support." + " Verarbeitungszeit: " + verarbeitungszeit + " sec.", e);
      }

      // Only status 200 counts as success; any other status, including other 2xx codes, throws
      // with the status in the message.
      if (Integer.valueOf(200).equals(result.getStatus()))
      {
         return result.readEntity(String.class);
      }
      else
      {
         throw new HenneException("Fehler bei Webservice-Anfrage. HTTP-Statuscode: " + result.getStatus()
               + ". Bitte wenden Sie sich an den Support." + " Verarbeitungszeit: " + verarbeitungszeit
               + " sec.");
      }
   }

   private String mapDtoToJson(ATUmrechnungDto umrechnungDto)
   {
      String jsonInput = null;
      try
      {
         jsonInput = OBJECT_MAPPER.writeValueAsString(umrechnungDto);
      }
      catch (JsonProcessingException e)
      {
         throw new HenneException("JSON-Input konnte nicht erzeugt werden. "
               + "Bitte wenden Sie sich an den Support.", e);
      }
      return jsonInput;
   }

   private ATUmrechnungDto mapJsonToDto(String jsonAntwort)
   {
      ATUmrechnungDto dto = null;
      try
      {
         dto = OBJECT_MAPPER.readValue(jsonAntwort, new TypeReference<ATUmrechnungDto>()
            {
         });
      }
      catch (IOException e)
      {
         throw new HenneException("JSON-Anwort konnte nicht gelesen werden. "
               + "Bitte wenden Sie sich an den Support.", e);
      }
      return dto;
   }
}
